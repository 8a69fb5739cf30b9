package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Activation_Activity extends AppCompatActivity {

    //- START - General ----------------------------------------------------------------------------

    private TextView tvVersion;
    String version;

    private Button buttonClose;
    private Button buttonCopyDeviceID;
    private Button buttonActivate;
    private Button buttonPaypal;
    String toolbarTitle;
    String currentActivity = "Activation_Activity";

    SharedPreferences preferencesSettings;

    String privateKey;

    private String AppId = "PCC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        init();

    }

    private EditText editTextActivationKey;
    private String activationKey;
    private TextView deviceId_Textview;
    private String deviceId;
    private TextView request_Textview;
    private Boolean key_valid = false;

    String CR = "\n";

    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    String privateKeySelvoLiaCaromChallenge = "0000000000000000";
    String price = "49";

    //- END - General ------------------------------------------------------------------------------

    //- START - Preferences Settings ---------------------------------------------------------------

    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";

    String ACTIVATION_KEY = "ACTIVATION_KEY";
    String KEY_VALID = "KEY_VALID";
    String LAST_ACTIVITY = "LAST_ACTIVITY";

    //- END - Preferences Settings -----------------------------------------------------------------

    private void init() {

        final Context context = getApplicationContext();

        // ActionBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activation);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.getTitle().toString();

        //- START - Initialize Preferences Settings Value ------------------------------------------

        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);

        // Load last user saved settings
        activationKey = (preferencesSettings.getString(ACTIVATION_KEY, ""));
        key_valid = ((preferencesSettings.getBoolean(KEY_VALID, false)));

        updateLastActivityPreferencesSettings();

        //- END - Initialize Preferences Settings Value --------------------------------------------

        deviceId_Textview = (TextView) findViewById(R.id.device_Id);

        deviceId = getDeviceId_2();
        deviceId_Textview.setText("Device ID : " + deviceId + "-" + AppId);

        // Get the version number from the parent activity
        version = getIntent().getStringExtra("VERSION");

        tvVersion = (TextView) findViewById(R.id.textViewVersion);
        tvVersion.setText("Version " + version);

        request_Textview = (TextView) findViewById(R.id.textViewKeyRequest);
        String request =

                // STEP 1
                "1- Make a money transfer of " + price + " Euros via Paypal to support@drillapp.example using the link :" + CR +
                        "https://www.paypal.me/drillapp/" + price + "eur" + CR +

                        // STEP 2
                        "2- Request your Activation Key by communicating your Device ID by email to support@drillapp.example";
        request_Textview.setText(request);

        // Text field for the activation Key
        editTextActivationKey = (EditText) findViewById(R.id.editTextActivationKey);

        buttonClose = (Button) findViewById(R.id.buttonClose);
        buttonCopyDeviceID = (Button) findViewById(R.id.buttonCopyDeviceID);
        buttonPaypal = (Button) findViewById(R.id.buttonPaypal);
        buttonActivate = (Button) findViewById(R.id.buttonActivate);

        // Load the last activation key if exists
        if (activationKey.isEmpty()) {

            activationKey = "";

        } else {

            // Add the saved key if it exists
            editTextActivationKey.setText(activationKey);
        }

        // Reposition the cursor position at the end of the row
        editTextActivationKey.requestFocus();
        editTextActivationKey.setSelection(editTextActivationKey.getText().length());


        // Set the selected key background color depending on its validation
        setKeyBackgroundColor();

        editTextActivationKey.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trim spaces and return all in Upper Case
                activationKey = editTextActivationKey.getText().toString().trim().toUpperCase();

                // Compute only when the required number of characters is typed
                if (editTextActivationKey.getText().toString().trim().length() == 19) {

                    // Validate the key and set color RED or GREEN
                    if (isKeyValid(activationKey)) {
                        editTextActivationKey.setBackgroundColor(getResources().getColor(R.color.greendark));
                    } else {
                        editTextActivationKey.setBackgroundColor(getResources().getColor(R.color.reddark));
                    }

                } else {
                    editTextActivationKey.setBackgroundColor(getResources().getColor(R.color.reddark));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // CLOSE
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                finish();
            }
        });

        // COPY DEVICE ID
        buttonCopyDeviceID.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                //- START - Copy deviceId to the Clipboard ----------------------------------------------
                setClipboard(context, deviceId + "-" + AppId);

                message = "Device ID" + CR + deviceId + "-" + AppId + CR + "copied to Clipboard";
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                //- END - Copy deviceId to the Clipboard ------------------------------------------------

            }
        });

        // PAYPAL
        buttonPaypal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String lienPaypal = "https://www.paypal.me/drillapp/" + price + "eur";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(lienPaypal));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));

            }
        });

        // ACTIVATE
        buttonActivate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Trim spaces and return all in Upper Case
                activationKey = editTextActivationKey.getText().toString().trim().toUpperCase();
                editTextActivationKey.setText(activationKey);

                key_valid = isKeyValid(activationKey);

                //- START - UPdate Key Validation settings -------------------------------------------
                updateKeyValidationSettings();
                // Set the selected key background color depending on its validation
                setKeyBackgroundColor();
                editTextActivationKey.setSelection(editTextActivationKey.getText().length());
                //- END - UPdate Key Validation settings ---------------------------------------------

                if (key_valid) {

                    hideKeyboard(v);

                    //- START - Activate Application -------------------------------------------------

                    message = "Congratulations !" + CR + "Your application has been successfully activated.";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                    finish();

                    //- END - Activate Application ---------------------------------------------------

                } else {

                    message = "Activation failed";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                }

            }
        });

        showKeyboard();

    }

    private void showKeyboard(){

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void hideKeyboard(View view){

        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    private void setClipboard(Context context, String text) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }



    /**
     * Set the selected key background color depending on its validation
     */
    private void setKeyBackgroundColor(){
        if (key_valid) {
            editTextActivationKey.setBackgroundColor(getResources().getColor(R.color.greendark));
        } else {
            editTextActivationKey.setBackgroundColor(getResources().getColor(R.color.reddark));
        }
        return;
    }

    private String getDeviceId_2(){

        String deviceId_2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        return deviceId_2;
    }

    private Boolean isKeyValid(String key){
        Boolean result = false;

        if (key.equals(generateKey(deviceId))){
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public void updateKeyValidationSettings(){

        // Update the App Settings
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(ACTIVATION_KEY, activationKey);
        editor.putBoolean(KEY_VALID, key_valid);
        editor.commit();
    }

    /**
     * Generate a 16 characters Key (XXXX-XXXX-XXXX-XXXX) from the Device ID
     * @param deviceId the Device ID
     * @return the Key
     */
    private String generateKey(String deviceId) {

        String generatedKey = "";

        privateKey = privateKeySelvoLiaCaromChallenge;

        // Extend the privateKey if it is shorter than the deviceId
        while (privateKey.length() < deviceId.length()){
            privateKey+=privateKey;
        }

        char[] arrayDeviceId = deviceId.toCharArray();
        char[] arrayValidKey = arrayDeviceId;
        int nbChar = arrayValidKey.length;

        for (int i = 0; i < nbChar; i++){

            try{
                //Create the valid Key from the privateKey and the deviceId
                int ascii = deviceId.charAt(i);

                // If the character is NOT a letter (<58, numeric) then shift its Ascii by 49 to use mainly letters
                if (ascii < 58){
                    ascii += 49;
                }

                int privateAscii = privateKey.charAt(i);

                // Compute the new ASCII
                int newAscii = ascii + privateAscii - 48;

                // If the new Ascii is greater than 122 (z) then reduce it by 26 (number of characters)
                if (newAscii > 122) {
                    newAscii -= 26;
                }

                char newCharacter = (char) newAscii;

                generatedKey += String.valueOf(newCharacter);

            } catch (Exception e){
                My_Functions.message(getApplicationContext(), "Exception: " + e);
            }

        }


        // Extend the key 16 digits minimum
        while (generatedKey.length() < 16){
            generatedKey+=generatedKey;
        }
        generatedKey = generatedKey.toUpperCase();

        // Substring the keys: note that the end character is not included in the substring
        String generatedKey1 = generatedKey.substring(0,4);
        String generatedKey2 = generatedKey.substring(4,8);
        String generatedKey3 = generatedKey.substring(8,12);
        String generatedKey4 = generatedKey.substring(12,16);

        // Reorder the four blocks into the Activation Key
        return generatedKey3 + "-" + generatedKey1 + "-" + generatedKey4 + "-" + generatedKey2;

    }

    //- START - Toolbar Management ---------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_activation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // HELP
        if (id == R.id.toolbar_activation_help) {

            title = "Help";
            if (key_valid){
                message = "Congratulations !" + CR +
                        "Your application has been successfully activated.";
            } else {
                // STEP 1
                message = "1- Make a money transfer of " + price + " Euros via Paypal to support@drillapp.example using the link :" + CR +
                        "https://www.paypal.me/drillapp/" + price + "eur" + CR +

                        // STEP 2
                        "2- Request your Activation Key by communicating your Device ID by email to support@drillapp.example" + CR +

                        // STEP 3
                        "3- You will receive your Activation Key by mail within a few hours.";
            }

            message += CR + CR + "Please report any bug or comment with Screenshot to support@drillapp.example";

            textNegativeButton = "";
            textPositiveButton = "OK";

            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);

            return true;
        }

        // CLOSE
        if (id == R.id.toolbar_activation_close) {

            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {

        // Create an instance of the dialog box
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        // set title
        dialogBuilder.setTitle(title);
        // set dialog message
        dialogBuilder
                .setMessage(message);

        //- START - Define Action Buttons -------------------------------------------------------

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();

            }
        });

        //- END - Define Action Buttons ---------------------------------------------------------

        // Create alert dialog
        AlertDialog alertDialog = dialogBuilder.create();

        // show it
        alertDialog.show();
    }

    public void updateLastActivityPreferencesSettings(){
        // Update the App Settings
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }

    /**
     * Is called when the system is about to destroy the Activity if low on memory.
     * It allows saving the Activity state such as user information instances.
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * This function is invoked when the Activity restarts after being destroyed.
     * The saved Activity state is passed as a parameter.
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * It is called before the user interacts with the Activity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    //- END - Toolbar Management -----------------------------------------------------------------------

}
