package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

public class Full_Screen_Activity extends AppCompatActivity  {

    SharedPreferences preferencesSettings;
    int screenHeightPixels;
    int screenWidthPixels;
    private Boolean key_valid;
    String userStatus;
    private String fullScreenMode;
    int DrillQty;
    int originalDrillQty;
    String version;
    /**
     * The dialog is sized only after show(), since the window layout is applied once the dialog is
     * displayed; sizing first would be reset to the default wrap size. With a 1080 by 1920 screen
     * the dialog becomes 972 by 1728 pixels, the casts truncating any fraction.
     */
    String messageLogin;
    String messageLoginAdmin;
    ArrayList<Integer> drillPageNumMax;
    String USER_STATUS;
    String FULL_SCREEN_MODE;
    String ORIGINAL_DRILL_QTY;
    String DRILL_QTY;
    String DRILL_NUMBER;
    String DRILL_PART;
    String DRILL_PAGENUM_MAX;
    String SLIDESHOW_OF_COLLECTION;

    // Builds the About dialog and wires each button and image to a link or another screen.
    private void openMyAboutCustomDialog() {
        // The layout is inflated with a null parent because the AlertDialog supplies its own
        // container once setView is called.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myAboutCustomDialogView = getLayoutInflater().inflate(R.layout.my_about_custom_dialog_full_screen, null);

        final ImageView logo           = myAboutCustomDialogView.findViewById(R.id.imageViewLogo);
        // key_valid is a boxed Boolean, so unboxing it here throws if it was never assigned before
        // the dialog opens. A valid key shows the coloured logo, otherwise the grey one.
        if(key_valid){
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        final TextView tvVersion       = myAboutCustomDialogView.findViewById(R.id.textViewVersion);
        final ImageButton imgbtnLogin  = myAboutCustomDialogView.findViewById(R.id.imageButtonLogin);
        final ImageButton imgbtnSettings  = myAboutCustomDialogView.findViewById(R.id.imageButtonSettings);
        final ImageButton imgbtnReadLog  = myAboutCustomDialogView.findViewById(R.id.imageButtonReadLog);
        final ImageButton imgbtnSlideShow  = myAboutCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        final ImageButton imageButtonVideoPlayer  = myAboutCustomDialogView.findViewById(R.id.imageButtonVideoPlayer);
        final ImageButton imgbtnProjector  = myAboutCustomDialogView.findViewById(R.id.imageButtonProjector);
        final ImageButton imgbtnPVSFile  = myAboutCustomDialogView.findViewById(R.id.imageButtonPVSFile);
        final ImageButton imgbtnWeblink  = myAboutCustomDialogView.findViewById(R.id.imageButtonWeblink);
        final ImageButton imgbtnFacebook  = myAboutCustomDialogView.findViewById(R.id.imageButtonFacebook);
        final ImageButton imgbtnYoutube  = myAboutCustomDialogView.findViewById(R.id.imageButtonYoutube);

        final ImageButton imgbtnOK     = myAboutCustomDialogView.findViewById(R.id.imageButtonOK);

        ImageView imageViewPDF103 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf103);
        ImageView imageViewProtractor = myAboutCustomDialogView.findViewById(R.id.imageViewProtractor);
        ImageView imageViewPDF104 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf104);
        ImageView imageViewPAC = myAboutCustomDialogView.findViewById(R.id.imageViewPAC);
        ImageView imageViewPDF109 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf109);
        ImageView imageViewPA1US = myAboutCustomDialogView.findViewById(R.id.imageViewPA1US);
        // Not every image found here gets a click handler; images left without one are shown only.
        ImageView imageViewPA1BB = myAboutCustomDialogView.findViewById(R.id.imageViewPA1BB);
        ImageView imageViewPA2US = myAboutCustomDialogView.findViewById(R.id.imageViewPA2US);
        ImageView imageViewPA2BB = myAboutCustomDialogView.findViewById(R.id.imageViewPA2BB);
        ImageView imageViewPAPUS = myAboutCustomDialogView.findViewById(R.id.imageViewPAPUS);
        ImageView imageViewPAPBB = myAboutCustomDialogView.findViewById(R.id.imageViewPAPBB);
        ImageView imageViewPUSC = myAboutCustomDialogView.findViewById(R.id.imageViewPUSC);
        ImageView imageViewPBC = myAboutCustomDialogView.findViewById(R.id.imageViewPBC);
        ImageView imageViewPCT = myAboutCustomDialogView.findViewById(R.id.imageViewPCT);
        ImageView imageViewPCB = myAboutCustomDialogView.findViewById(R.id.imageViewPCB);
        ImageView imageViewPCC = myAboutCustomDialogView.findViewById(R.id.imageViewPCC);
        ImageView imageViewP3C = myAboutCustomDialogView.findViewById(R.id.imageViewP3C);
        ImageView imageViewP5S = myAboutCustomDialogView.findViewById(R.id.imageViewP5S);
        ImageView imageViewP5P = myAboutCustomDialogView.findViewById(R.id.imageViewP5P);
        ImageView imageViewPCG = myAboutCustomDialogView.findViewById(R.id.imageViewPCG);
        ImageView imageViewP120TS = myAboutCustomDialogView.findViewById(R.id.imageViewP120TS);
        ImageView imageViewPSA1 = myAboutCustomDialogView.findViewById(R.id.imageViewPSA1);
        ImageView imageViewPBG = myAboutCustomDialogView.findViewById(R.id.imageViewPBG);
        ImageView imageViewMCD = myAboutCustomDialogView.findViewById(R.id.imageViewMCD);
        ImageView imageViewMPD = myAboutCustomDialogView.findViewById(R.id.imageViewMPD);

        // version must already hold a value; a null prints as "Version null".
        tvVersion.setText("Version "+version);

        // The stored status defaults to "Player" when none is saved. It decides only the initial
        // visibility of the Settings and Log buttons; each of those buttons checks the status
        // again when clicked.
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");

        if (userStatus.equalsIgnoreCase("Admin")) {
            imgbtnSettings.setVisibility(View.VISIBLE);
            imgbtnReadLog.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the rest of
            // the dialog does not shift between Admin and other users.
            imgbtnSettings.setVisibility(View.INVISIBLE);
            imgbtnReadLog.setVisibility(View.INVISIBLE);
        }

        imgbtnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The login dialog opens on top of this one, which stays open underneath.
                openMyLoginCustomDialog();
            }
        });

        imgbtnReadLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The status is read from preferences again at click time, because the login
                // dialog opened from here can change it while this dialog stays open.
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                // Only "Admin", compared without case, may open the log screen; any other value,
                // including the default "Player" when nothing is stored, hides the button and
                // shows the admin login message.
                if (userStatus.equalsIgnoreCase(("Admin"))) {
                    // The application context is used to build the intent, but the activity itself
                    // starts it, so the new screen opens in this task.
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Read_Log_Activity.class);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                }
                else {
                    imgbtnReadLog.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Slideshow needs a valid licence key; without one only a long toast is shown and
                // nothing starts.
                if(key_valid){
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE,fullScreenMode);
                    // The slideshow always starts at drill 0, part 0, and is marked as not a
                    // collection slideshow, so it runs through the full drill set described by the
                    // quantities and page list passed with it.
                    activityIntent.putExtra(DRILL_NUMBER,0);
                    activityIntent.putExtra(DRILL_PART,0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY,originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY,DrillQty);
                    // The same list object this activity holds is handed to the intent, so it must
                    // be filled before the button is pressed; a null list is passed as is.
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX,drillPageNumMax);
                    activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                }
                else Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated " +
                        "with a licence key.", Toast.LENGTH_LONG).show();
            }
        });

        imageButtonVideoPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The video player and projector screens open with no extras and need no licence
                // key or user status.
                Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), VideoPlayer_Activity.class);
                Full_Screen_Activity.this.startActivity(activityIntent);
            }
        });

        imgbtnProjector.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Projector_Activity.class);
                Full_Screen_Activity.this.startActivity(activityIntent);
            }
        });

        imgbtnPVSFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://www.cuesports-drills.example/pvs/videoprojecteurbillard.pdf";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                // Every link goes through a chooser so the user picks the app to open it with; the
                // same pattern repeats for each link below. If no app can handle the link, the
                // chooser has nothing to offer.
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnWeblink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://www.cuesports-drills.example";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnFacebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/cuesportsdrills/";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://www.youtube.com/user/CueSportsDrills";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF103.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#103_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewProtractor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The protractor image opens the PAP_US section of the books page, the same code
                // used by the PAPUS app download below.
                String url = "http://cuesports-drills.example/books_and_tools.php#PAP_US";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF104.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#104_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#PAC";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF109.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#109_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA1BB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // These images link straight to .apk files, so opening them through a browser
                // starts a download rather than showing a page.
                String url = "http://cuesports-drills.example/android/pa1bb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA1US.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa1us.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa2bb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA2US.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa2us.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/papbb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/papus.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPBC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pbc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPUSC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pusc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP120TS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p120ts.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPBG.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pbg.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewMPD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/mpd.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCG.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcg.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pct.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP3C.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p3c.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP5P.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p5p.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP5S.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p5s.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewMCD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/mcd.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPSA1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/psa1.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // All click handlers except OK and Settings are attached before the dialog is created,
        // since they do not need the dialog itself.
        dialogBuilder.setView(myAboutCustomDialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // Set the width and height
        window.setLayout((int)(screenWidthPixels* 0.9), (int)(screenHeightPixels* 0.9));

        // The OK and Settings listeners are attached after create() because they need the final
        // alertDialog reference to dismiss it; the other buttons never close the dialog.
        imgbtnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Settings opens for "Coach" or "Admin", compared without case, yet the button is only
        // made visible for Admin when the dialog opens, so a Coach can use it only while it stays
        // clickable though hidden.
        imgbtnSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The status is read again at click time rather than reused from when the dialog
                // opened, so a login done from this dialog takes effect without reopening it.
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                if (userStatus.equalsIgnoreCase("Coach")||userStatus.equalsIgnoreCase(("Admin"))) {
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Settings_Activity.class);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                    // The dialog is dismissed only when Settings actually opens; on refusal it
                    // stays up so the user can log in from it.
                    alertDialog.dismiss();
                }
                else {
                    // A refused click hides the button and shows the login message, and the button
                    // stays hidden until the dialog is built again.
                    imgbtnSettings.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
