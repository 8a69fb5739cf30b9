package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Main_Activity extends AppCompatActivity {

    int linearLayoutImageTableWidth;
    int linearLayoutImageTableHeight;
    double ratiolinearLayoutImageTable;
    int linearLayoutImagetableWeight;
    boolean permissionOk;
    private Boolean key_valid;
    String CR;
    String logText;
    String USER_STATUS;
    String IMAGE_TABLE_WEIGHT;
    String COACH_PASSWORD;
    String ADMIN_PASSWORD;

    int screenHeight, screenHeightPixels;
    int screenWidth, screenWidthPixels;
    double screenInches;
    String userStatus;

    LinearLayout linearLayoutImageTable;
    LinearLayout linearLayoutButtons;
    SharedPreferences preferencesSettings;

    private void openMyLoginCustomDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myLoginCustomDialogView = getLayoutInflater().inflate(R.layout.my_login_custom_dialog, null);

        final ImageView logo = (ImageView) myLoginCustomDialogView.findViewById(R.id.imageViewLogo);
        final TextView textViewLoggedAs = (TextView) myLoginCustomDialogView.findViewById(R.id.textViewLoggedAs);
        final Button buttonPlayerLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonPlayerLogin);
        final EditText editTextCoachPassword = (EditText) myLoginCustomDialogView.findViewById(R.id.editTextCoachPassword);
        final Button buttonCoachLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonCoachLogin);
        final Button buttonChangeCoachPassword = (Button) myLoginCustomDialogView.findViewById(R.id.buttonChangeCoachPassword);
        final EditText editTextAdminPassword = (EditText) myLoginCustomDialogView.findViewById(R.id.editTextAdminPassword);
        final Button buttonAdminLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonAdminLogin);
        final Button buttonChangeAdminPassword = (Button) myLoginCustomDialogView.findViewById(R.id.buttonChangeAdminPassword);
        final Button buttonClose = (Button) myLoginCustomDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        textViewLoggedAs.setText("Logged-in as " + userStatus);

        dialogBuilder.setView(myLoginCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        android.view.Window window = alertDialog.getWindow();
        window.setLayout((int) (screenWidthPixels * 0.9), (int) (screenHeightPixels * 0.9));

        textViewLoggedAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                textViewLoggedAs.setText("Logged-in as " + userStatus);
            }
        });

        buttonPlayerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                SharedPreferences.Editor editor = preferencesSettings.edit();
                userStatus = "Player";
                editor.putString(USER_STATUS, userStatus);
                editor.commit();
                Toast.makeText(getApplicationContext(),"You are logged-in as Player", Toast.LENGTH_SHORT).show();
                Date dateToBeStored = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                String dateString = formatter.format( dateToBeStored );
                logText = dateString + " - " + userStatus + CR;
                writeLogFile(logText);
                alertDialog.dismiss();
            }
        });

        buttonChangeCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyChangeCoachPasswordDialog();
            }
        });


        buttonCoachLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coachPassword = preferencesSettings.getString(COACH_PASSWORD, "Coach");
                if (editTextCoachPassword.getText().toString().equals(coachPassword)) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    userStatus = "Coach";
                    editor.putString(USER_STATUS, userStatus);
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    Date dateToBeStored = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    String dateString = formatter.format(dateToBeStored);
                    logText = dateString + " - " + userStatus + CR;
                    writeLogFile(logText);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonChangeAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyChangeAdminPasswordDialog();
            }
        });

        buttonAdminLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adminPassword = preferencesSettings.getString(ADMIN_PASSWORD, "Admin");
                if (editTextAdminPassword.getText().toString().equals(adminPassword)) {
                    InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    userStatus = "Admin";
                    editor.putString(USER_STATUS, userStatus);
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    Date dateToBeStored = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    String dateString = formatter.format(dateToBeStored);
                    logText = dateString + " - " + userStatus + CR;
                    writeLogFile(logText);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }


    private void openMyChangeCoachPasswordDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeCoachPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_coach_password_dialog, null);
        final ImageView logo = (ImageView) myChangeCoachPasswordDialogView.findViewById(R.id.imageViewLogo);
        final EditText editTextCurrentCoachPassword = (EditText) myChangeCoachPasswordDialogView.findViewById(R.id.editTextCurrentCoachPassword);
        final EditText editTextNewCoachPassword = (EditText) myChangeCoachPasswordDialogView.findViewById(R.id.editTextNewCoachPassword);
        final Button buttonSaveCoachPassword = (Button) myChangeCoachPasswordDialogView.findViewById(R.id.buttonSaveCoachPassword);
        final Button buttonClose = (Button) myChangeCoachPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeCoachPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        buttonSaveCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coachPassword = preferencesSettings.getString(COACH_PASSWORD, "Coach");
                if ((editTextCurrentCoachPassword.getText().toString().equals(coachPassword) || editTextCurrentCoachPassword.getText().toString().equals("<COACH_MASTER_PASSWORD>")) &&
                        !My_Functions.isEmptyString(editTextNewCoachPassword.getText().toString())) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS, "Coach");
                    editor.putString(COACH_PASSWORD, editTextNewCoachPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Change Coach Password failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void openMyChangeAdminPasswordDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeAdminPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_admin_password_dialog, null);
        final ImageView logo = (ImageView) myChangeAdminPasswordDialogView.findViewById(R.id.imageViewLogo);
        final EditText editTextCurrentAdminPassword = (EditText) myChangeAdminPasswordDialogView.findViewById(R.id.editTextCurrentAdminPassword);
        final EditText editTextNewAdminPassword = (EditText) myChangeAdminPasswordDialogView.findViewById(R.id.editTextNewAdminPassword);
        final Button buttonSaveAdminPassword = (Button) myChangeAdminPasswordDialogView.findViewById(R.id.buttonSaveAdminPassword);
        final Button buttonClose = (Button) myChangeAdminPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeAdminPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        buttonSaveAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adminPassword = preferencesSettings.getString(ADMIN_PASSWORD, "Admin");
                if ((editTextCurrentAdminPassword.getText().toString().equals(adminPassword) || editTextCurrentAdminPassword.getText().toString().equals("<ADMIN_MASTER_PASSWORD>")) &&
                        !My_Functions.isEmptyString(editTextNewAdminPassword.getText().toString())) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS, "Admin");
                    editor.putString(ADMIN_PASSWORD, editTextNewAdminPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Change Admin Password failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    private void ajustImageTableWeight() {
        linearLayoutImageTableWidth = linearLayoutImageTable.getMeasuredWidth();
        linearLayoutImageTableHeight = linearLayoutImageTable.getMeasuredHeight();
        if (linearLayoutImageTableWidth != 0 && linearLayoutImageTableHeight != 0) {
            ratiolinearLayoutImageTable = (double) linearLayoutImageTableWidth / linearLayoutImageTableHeight;
            DisplayMetrics myDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
            screenWidth = myDisplayMetrics.widthPixels;
            screenHeight = myDisplayMetrics.heightPixels;
            screenInches = Math.sqrt(Math.pow((screenWidth / myDisplayMetrics.xdpi), 2) + Math.pow((screenHeight / myDisplayMetrics.xdpi), 2));
            linearLayoutImagetableWeight = Long.valueOf(Math.round((double) linearLayoutImageTableHeight * 1.81 * 100 / (double) screenWidth)).intValue();
            if (linearLayoutImagetableWeight > 93) {
                linearLayoutImagetableWeight = 93;
            }

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, linearLayoutImagetableWeight);
            linearLayoutImageTable.setLayoutParams(param);

            param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - linearLayoutImagetableWeight);
            linearLayoutButtons.setLayoutParams(param);

            updateImageTableWeightPreferencesSettings();
        }
    }

    public void updateImageTableWeightPreferencesSettings(){
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(IMAGE_TABLE_WEIGHT, linearLayoutImagetableWeight);
        editor.commit();
    }

    public void setImageTableWeight() {
        linearLayoutImagetableWeight = preferencesSettings.getInt(IMAGE_TABLE_WEIGHT, 0);
        if (linearLayoutImagetableWeight > 0) {
            if (linearLayoutImagetableWeight > 93) {
                linearLayoutImagetableWeight = 93;
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, linearLayoutImagetableWeight);
            linearLayoutImageTable.setLayoutParams(param);

            param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - linearLayoutImagetableWeight);
            linearLayoutButtons.setLayoutParams(param);
        }
    }

    public void storagePermission() {
        // code to manage the storage permission for Android >= 6.0
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(Main_Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionOk = true;
            } else {
                requestStoragePermission();
            }
        }
        else {
            permissionOk = true;
        }
    }


}
