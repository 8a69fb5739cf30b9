package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Main_Activity extends AppCompatActivity {

    int screenWidthPixels;
    int screenHeightPixels;
    double screenInches;

    int linearLayoutImageTableWidth;
    int linearLayoutImageTableHeight;
    double ratiolinearLayoutImageTable;

    String NewVersion;
    String userStatus;
    String messageLogin;
    String messageLoginAdmin;

    boolean lastVersionUsed;
    boolean versionChecked;

    int originalDrillQty;
    ArrayList<Integer> drillPageNumMax;
    int DrillQty;

    private Boolean key_valid;

    SharedPreferences preferencesSettings;

    // SharedPreferences Static Settings
    String USER_STATUS;

    // Static string
    String FULL_SCREEN_MODE;

    String DRILL_NUMBER;

    String DRILL_PART;

    String SLIDESHOW_OF_COLLECTION;

    String ORIGINAL_DRILL_QTY;

    String DRILL_QTY;

    String DRILL_PAGENUM_MAX;

    private void openMyAboutCustomDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View myAboutCustomDialogView = getLayoutInflater().inflate(R.layout.my_about_custom_dialog, null);

        ImageView logo = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewLogo);
        ImageButton imgbtnkey = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonKey);
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
            imgbtnkey.setVisibility(View.GONE);
        } else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
            imgbtnkey.setVisibility(View.VISIBLE);
        }

        TextView tvVersion = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewVersion);
        TextView buildVersionSDK_INT = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewBuildVERSIONSDKINT);
        TextView screenInfos = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewScreenInfos);

        ImageButton imgbtnLogin = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonLogin);
        ImageButton imgbtnSettings = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonSettings);
        ImageButton imgbtnReadLog = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonReadLog);
        ImageButton imgbtnSlideShow = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        ImageButton imageButtonVideoPlayer = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonVideoPlayer);
        ImageButton imgbtnProjector = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonProjector);
        ImageButton imgbtnPVSFile = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonPVSFile);
        ImageButton imgbtnWeblink = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonWeblink);
        ImageButton imgbtnFacebook = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonFacebook);
        ImageButton imgbtnYoutube = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonYoutube);
        ImageButton imgbtnUpdate = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonUpdate);
        ImageButton imgbtnOK = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonOK);

        ImageView imageViewPDF103 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf103);
        ImageView imageViewProtractor = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewProtractor);
        ImageView imageViewPDF104 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf104);
        ImageView imageViewPAC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAC);
        ImageView imageViewPDF109 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf109);
        ImageView imageViewPA1BB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA1BB);
        ImageView imageViewPA1US = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA1US);
        ImageView imageViewPA2BB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA2BB);
        ImageView imageViewPA2US = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA2US);
        ImageView imageViewPAPBB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAPBB);
        ImageView imageViewPAPUS = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAPUS);
        ImageView imageViewPBC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPBC);
        ImageView imageViewPUSC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPUSC);
        ImageView imageViewPCB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCB);
        ImageView imageViewPCT = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCT);
        ImageView imageViewP3C = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP3C);
        ImageView imageViewPCC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCC);
        ImageView imageViewP5P = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP5P);
        ImageView imageViewP5S = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP5S);
        ImageView imageViewP120TS = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP120TS);
        ImageView imageViewPSA1 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPSA1);

        ImageView imageViewPCG = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCG);
        ImageView imageViewPBG = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPBG);
        ImageView imageViewMPD = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewMPD);
        ImageView imageViewMCD = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewMCD);

        tvVersion.setText("Version 2024.05.05");
        String buildVERSIONSDKINT = Build.MANUFACTURER + " " + Build.MODEL + " API-" + Integer.toString(Build.VERSION.SDK_INT) + " Android " + Build.VERSION.RELEASE;
        buildVersionSDK_INT.setText("Device " + buildVERSIONSDKINT);

        double screenRatio = (double) screenWidthPixels / (double) screenHeightPixels;
        DecimalFormat formater0d = new DecimalFormat("#");
        DecimalFormat formater1d = new DecimalFormat("#.#");
        DecimalFormat formater2d = new DecimalFormat("#.##");

        String linearLayoutImageTableInfo = "Table Layout: " + (linearLayoutImageTableWidth) + " x " + (linearLayoutImageTableHeight) + ". Ratio: " + formater2d.format(ratiolinearLayoutImageTable);
        String screenInfo = "Screen: " + (screenWidthPixels) + " x " + (screenHeightPixels) + ". Ratio: " + formater2d.format(screenRatio) + ". Size: " + formater1d.format(screenInches) + "\"";
        screenInfos.setText(screenInfo);

        if (versionChecked) {
            tvVersion.setTextColor(getResources().getColor(R.color.greendark));
        }
        if (lastVersionUsed) {
            Drawable res = getResources().getDrawable(R.mipmap.ic_update_grey);
            imgbtnUpdate.setImageDrawable(res);
        } else {
            tvVersion.setText("Version 2024.05.05 (Update available " + NewVersion + ")");
            Drawable res = getResources().getDrawable(R.mipmap.ic_update);
            imgbtnUpdate.setImageDrawable(res);
        }

        // Restore preferences, set rights
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        if (userStatus.equalsIgnoreCase("Admin")) {
            imgbtnSettings.setVisibility(View.VISIBLE);
            imgbtnReadLog.setVisibility(View.VISIBLE);
        } else {
            imgbtnSettings.setVisibility(View.INVISIBLE);
            imgbtnReadLog.setVisibility(View.INVISIBLE);
        }

        // Activation button
        imgbtnkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent activityIntent;
                activityIntent = new Intent(getApplication(), Activation_Activity.class);
                activityIntent.putExtra("VERSION", "2024.05.05");
                startActivity(activityIntent);

            }
        });

        // Settings button
        imgbtnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restore preferences, set rights
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin")) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Settings_Activity.class);
                    startActivity(activityIntent);
                } else {
                    imgbtnSettings.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Login button
        imgbtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMyLoginCustomDialog();

            }
        });

        // Read log button
        imgbtnReadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restore preferences
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                if (userStatus.equalsIgnoreCase("Admin")) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Read_Log_Activity.class);
                    startActivity(activityIntent);
                } else {
                    imgbtnReadLog.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Activate Slide Show
        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (key_valid) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    activityIntent.putExtra(DRILL_NUMBER, 0);
                    activityIntent.putExtra(DRILL_PART, 0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                    activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    startActivity(activityIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Activate Video Player
        imageButtonVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent activityIntent;
                activityIntent = new Intent(getApplication(), VideoPlayer_Activity.class);
                startActivity(activityIntent);

            }
        });

        // Projector button
        imgbtnProjector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent activityIntent;
                activityIntent = new Intent(getApplication(), Projector_Activity.class);
                startActivity(activityIntent);

            }
        });

        // Weblink to PVS File download button
        imgbtnPVSFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.drills-site.example/pvs/videoprojecteurbillard.pdf";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to the organization site
        imgbtnWeblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.drills-site.example";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to facebook page
        imgbtnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/example.page/";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to youtube channel
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.youtube.com/user/ExampleChannel";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Update button
        imgbtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backupDatabaseThenUpdate();

            }
        });

        // Weblink to book PDF
        imageViewPDF103.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#103_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to PAPUS
        imageViewProtractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#PAP_US";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to book PDF 104
        imageViewPDF104.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#104_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to PAC
        imageViewPAC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#PAC";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to book PDF 109
        imageViewPDF109.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#109_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA1BB
        imageViewPA1BB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa1bb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA1US
        imageViewPA1US.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa1us.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA2BB
        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa2bb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA2US
        imageViewPA2US.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa2us.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PAPBB
        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/papbb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PAPUS
        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/papus.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PBC
        imageViewPBC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pbc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PUSC
        imageViewPUSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pusc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P120TS
        imageViewP120TS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p120ts.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PBG
        imageViewPBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pbg.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download MPD
        imageViewMPD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/mpd.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCG
        imageViewPCG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcg.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCB
        imageViewPCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCT
        imageViewPCT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pct.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P3C
        imageViewP3C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p3c.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCC
        imageViewPCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P5P
        imageViewP5P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p5p.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P5S
        imageViewP5S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p5s.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download MCD
        imageViewMCD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/mcd.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PSA1
        imageViewPSA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/psa1.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        dialogBuilder.setView(myAboutCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setLayout((int) (screenWidthPixels * 0.95), (int) (screenHeightPixels * 0.95));

        // OK button
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });
    }
}
