package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;

public class Full_Screen_Activity extends AppCompatActivity  {

    SharedPreferences preferencesSettings;
    My_SQLite_Tools mySQLiteTools;
    String userStatus;
    private Boolean key_valid;
    boolean myInfosEdited;

    String USER_STATUS;
    String COACH_PASSWORD;
    String ADMIN_PASSWORD;
    String DRILL_NUMBER;

    int screenWidthPixels, screenHeightPixels, topMarginValue, bottomMarginValue, leftMarginValue, rightMarginValue;
    int DrillNumber, originalDrillQty;
    String CR;

    private void openMyLoginCustomDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myLoginCustomDialogView = getLayoutInflater().inflate(R.layout.my_login_custom_dialog, null);

        final ImageView logo = myLoginCustomDialogView.findViewById(R.id.imageViewLogo);

        final TextView textViewLoggedAs = myLoginCustomDialogView.findViewById(R.id.textViewLoggedAs);
        final Button buttonPlayerLogin = myLoginCustomDialogView.findViewById(R.id.buttonPlayerLogin);
        final EditText editTextCoachPassword = myLoginCustomDialogView.findViewById(R.id.editTextCoachPassword);
        final Button buttonCoachLogin = myLoginCustomDialogView.findViewById(R.id.buttonCoachLogin);
        final Button buttonChangeCoachPassword = myLoginCustomDialogView.findViewById(R.id.buttonChangeCoachPassword);
        final EditText editTextAdminPassword = myLoginCustomDialogView.findViewById(R.id.editTextAdminPassword);
        final Button buttonAdminLogin = myLoginCustomDialogView.findViewById(R.id.buttonAdminLogin);
        final Button buttonChangeAdminPassword = myLoginCustomDialogView.findViewById(R.id.buttonChangeAdminPassword);
        final Button buttonClose = myLoginCustomDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        userStatus = preferencesSettings.getString(USER_STATUS,"Player");
        textViewLoggedAs.setText("Logged-in as "+userStatus);

        dialogBuilder.setView(myLoginCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setLayout((int)(screenWidthPixels*0.90), (int)(screenHeightPixels*0.90)); //set according to screen definition

        // OnClick-Listener refreshing the logged-in status
        textViewLoggedAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS,"Player");
                textViewLoggedAs.setText("Logged-in as "+userStatus);
            }
        });

        buttonPlayerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = preferencesSettings.edit();
                editor.putString(USER_STATUS,"Player");
                editor.commit();
                Toast.makeText(getApplicationContext(), "You are logged-in as Player", Toast.LENGTH_SHORT).show();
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
                String coachpassword= preferencesSettings.getString(COACH_PASSWORD,"Coach");
                if (editTextCoachPassword.getText().toString().equals(coachpassword)) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Coach");
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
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
                String adminpassword= preferencesSettings.getString(ADMIN_PASSWORD,"Admin");
                if (editTextAdminPassword.getText().toString().equals(adminpassword)) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Admin");
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Change Coach password Dialog -------------------------------------------------------------------

    private void openMyChangeCoachPasswordDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeCoachPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_coach_password_dialog, null);

        final ImageView logo = myChangeCoachPasswordDialogView.findViewById(R.id.imageViewLogo);

        final EditText editTextCurrentCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.editTextCurrentCoachPassword);
        final EditText editTextNewCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.editTextNewCoachPassword);
        final Button buttonSaveCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.buttonSaveCoachPassword);
        final Button buttonClose = myChangeCoachPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeCoachPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // OnClick-Listener saving the new coach password
        buttonSaveCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coachpassword= preferencesSettings.getString(COACH_PASSWORD,"Coach");
                if (!editTextCurrentCoachPassword.getText().toString().equals(coachpassword) && !editTextCurrentCoachPassword.getText().toString().equals("COACH_MASTER_PASSWORD_PLACEHOLDER")
                        || My_Functions.isEmptyString(editTextNewCoachPassword.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Change Coach Password failed", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Coach");
                    editor.putString(COACH_PASSWORD, editTextNewCoachPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Change Admin password Dialog -------------------------------------------------------------------

    private void openMyChangeAdminPasswordDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeAdminPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_admin_password_dialog, null);

        final ImageView logo = myChangeAdminPasswordDialogView.findViewById(R.id.imageViewLogo);

        final EditText editTextCurrentAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.editTextCurrentAdminPassword);
        final EditText editTextNewAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.editTextNewAdminPassword);
        final Button buttonSaveAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.buttonSaveAdminPassword);
        final Button buttonClose = myChangeAdminPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeAdminPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // OnClick-Listener saving the new admin password
        buttonSaveAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adminpassword= preferencesSettings.getString(ADMIN_PASSWORD,"Admin");
                if (!editTextCurrentAdminPassword.getText().toString().equals(adminpassword) && !editTextCurrentAdminPassword.getText().toString().equals("ADMIN_MASTER_PASSWORD_PLACEHOLDER")
                        || My_Functions.isEmptyString(editTextNewAdminPassword.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Change Admin Password failed", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Admin");
                    editor.putString(ADMIN_PASSWORD, editTextNewAdminPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Infos Dialog -------------------------------------------------------------------

    private void openMyInfosCustomDialog(String drill_number_page, String drill_name, String infos, final String videolink) {
        //My box dialog
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myInfosCustomDialogView = getLayoutInflater().inflate(R.layout.my_infos_custom_dialog, null);

        final ImageView logo = myInfosCustomDialogView.findViewById(R.id.imageViewLogo);
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        //----------------------------------------------------

        final TextView tvDrillName = myInfosCustomDialogView.findViewById(R.id.textViewDrillName);
        final ImageButton imgbtnYoutubeTop = myInfosCustomDialogView.findViewById(R.id.imageButtonYoutubeTop);
        final TextView tvDrillInfos = myInfosCustomDialogView.findViewById(R.id.textViewInfos);
        final ImageButton imgbtnYoutube = myInfosCustomDialogView.findViewById(R.id.imageButtonYoutube);
        final ImageButton imgbtnEditInfos = myInfosCustomDialogView.findViewById(R.id.imageButtonEditInfos);
        if(DrillNumber > originalDrillQty) { //Drills beyond the original ones ==> we hide the Edit button!
            imgbtnEditInfos.setVisibility(View.INVISIBLE);
        }
        final ImageButton imageButtonUpdateInfos = myInfosCustomDialogView.findViewById(R.id.imageButtonUpdateInfos);
        imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
        final ImageButton imgbtnPDF = myInfosCustomDialogView.findViewById(R.id.imageButtonPDF);
        imgbtnPDF.setVisibility(View.INVISIBLE);
        final ArrayList<String> pdfList = new ArrayList<>();
        final ImageButton imgbtnOK = myInfosCustomDialogView.findViewById(R.id.imageButtonOK);

        //----------------------------------------------------

        tvDrillName.setText(drill_name);

        //------------------ Infos -----------------------------------------------------------------------

        String textInfos = getDrillInfos(drill_number_page, infos);

        // Obtain my founded infos
        HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        if(HMInfos.size() != 0) {
            String myInfos = HMInfos.get("texte");
            String myInfosPosition = HMInfos.get("position");
            if (!My_Functions.isEmptyString(myInfos)) {
                if (myInfosPosition.equalsIgnoreCase("0")) {
                    textInfos = myInfos + CR + CR + textInfos;
                } else {
                    textInfos = textInfos + CR + CR + myInfos;
                }
            }
        }
        //---------------------------------------------------
        tvDrillInfos.setText(textInfos);

        //Obtain PDF in the pdfList
        pdfList.clear();
        if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
            imgbtnPDF.setVisibility(View.VISIBLE);
            String[] linesArray = textInfos.split(CR);
            for (int i=0; i<linesArray.length; i++){
                if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                    pdfList.add(linesArray[i].trim());
                }
            }
        }

        //Show PDF in the PDFViewer
        imgbtnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Used in Storage to show the PDFViewer
                SharedPreferences.Editor editor = preferencesSettings.edit();
                editor.putInt("ArrayPDF_SIZE", pdfList.size());
                for (int i=0; i<pdfList.size(); i++)
                {
                    editor.remove("ArrayPDF_" + i);
                    editor.putString("ArrayPDF_" + i, pdfList.get(i));
                }
                editor.commit();

                //In order to Call (Show) the Full Screen Activity of PDF
                Intent activityIntent = new Intent(getApplication(), PDF_Activity.class);
                startActivity(activityIntent);
            }
        });


        //--------------------------------------------------------------------------------------

        final boolean emptystringVideolink = TextUtils.isEmpty(videolink); // When a string is null or empty the function will return true

        if(emptystringVideolink) {
            imgbtnYoutubeTop.setVisibility(View.INVISIBLE);
            imgbtnYoutube.setVisibility(View.INVISIBLE);
        }

        // OnClick-Listener imgbtnYoutubeTop
        imgbtnYoutubeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = videolink;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));;
            }
        });

        // OnClick-Listener imgbtnYoutube
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = videolink;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));;
            }
        });

        // OnClick-Listener imgbtnEditInfos
        imgbtnEditInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myInfosEdited) {
                    //Refresh of infos
                    String textInfos = getDrillInfos(drill_number_page, infos);

                    // Obtain my founded infos
                    HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                    if(HMInfos.size() != 0) {
                        String myInfos = HMInfos.get("texte");
                        String myInfosPosition = HMInfos.get("position");
                        if (!My_Functions.isEmptyString(myInfos)) {
                            if (myInfosPosition.equalsIgnoreCase("0")) {
                                textInfos = myInfos + CR + CR + textInfos;
                            } else {
                                textInfos = textInfos + CR + CR + myInfos;
                            }
                        }
                    }
                    tvDrillInfos.setText(textInfos);
                    imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
                    myInfosEdited = false;
                } else {
                    //Edit and update my infos
                    //In order to Call (Show) the Full Screen Activity of MyInfos
                    Intent activityIntent = new Intent(getApplication(), MyInfos_Activity.class);
                    activityIntent.putExtra(DRILL_NUMBER, DrillNumber); //Drill whose infos are edited
                    startActivity(activityIntent);
                    imageButtonUpdateInfos.setVisibility(View.VISIBLE);
                    myInfosEdited = true;
                }
            }
        });

        // OnClick-Listener imageButtonUpdateInfos
        imageButtonUpdateInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Refresh Infos
                String textInfos = getDrillInfos(drill_number_page, infos);

                // Obtain my founded infos
                HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                if(HMInfos.size() != 0) {
                    String myInfos = HMInfos.get("texte");
                    String myInfosPosition = HMInfos.get("position");
                    if (!My_Functions.isEmptyString(myInfos)) {
                        if (myInfosPosition.equalsIgnoreCase("0")) {
                            textInfos = myInfos + CR + CR + textInfos;
                        } else {
                            textInfos = textInfos + CR + CR + myInfos;
                        }
                    }
                }
                tvDrillInfos.setText(textInfos);
                imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
                myInfosEdited = false;

                //Refresh the pdfList --> opening in PDFViewer
                pdfList.clear();
                if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
                    imgbtnPDF.setVisibility(View.VISIBLE);
                    String[] linesArray = textInfos.split(CR);
                    for (int i=0; i<linesArray.length; i++){
                        if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                            pdfList.add(linesArray[i].trim());
                        }
                    }
                } else {
                    imgbtnPDF.setVisibility(View.INVISIBLE);
                }
            }
        });

        //--------------------------------------------------------------------------------------

        getMargins();
        dialogBuilder.setView(myInfosCustomDialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setLayout((int)((screenWidthPixels - leftMarginValue - rightMarginValue)*0.90), (int)((screenHeightPixels - topMarginValue - bottomMarginValue)*0.90));

        alertDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        alertDialog.getWindow().isFloating();

        imgbtnEditInfos.requestFocus();

        // OnClick-Listener on my OK custom alert dialog
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });

    }

}
