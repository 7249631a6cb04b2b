/*
 * Runs a card trick screen with ads and consent handling. onCreate restores saved counters and the
 * consent mode, sizes the card image to the screen, and builds the text, card, input and button
 * views. It starts ad loading and ad SDK setup only once a consent mode has been chosen; with no
 * choice yet it starts BirthYearPickerThread instead. consentMode, paused and the counters are
 * shared with listeners and threads, which call back into showAd, loadInterstitial,
 * savePreferences and recordConsent. Preferences are written on back presses, consent changes and
 * in onDestroy.
 */
package com.privanex.focus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.i_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.d_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.util.Calendar;

public class MainActivity extends Activity {
    TextView statusText;
    ImageView cardImage;
    EditText input;
    Button nextButton;
    Button descriptionButton;
    Activity activity;
    private Button licenseButton;
    private Button moreButton;
    FirebaseAnalytics analytics;
    private TextView blankText;
    private SharedPreferences prefs;
    private int screenWidth;
    private int squareSize;
    private LinearLayout mainLayout;
    private com.google.android.gms.ads.i interstitial;
    /**
     * Step of the trick driven by StageClickListener, from 0 to 8; it goes back to 0 after the
     * last step.
     */
    int stage = 0;
    private String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    private d_2 adRequest;

    private boolean paused = false;
    private LinearLayout buttonLayout;
    /**
     * Cleared by showAd only when the interstitial branch runs.
     */
    boolean adPending = false;
    /**
     * Raised by one on each card reveal in StageClickListener, which checks it before starting
     * ShowAdThread.
     */
    int sessionCount = 1;
    private int screenHeight;
    private boolean alertShown = false;
    private int alertCount = 0;
    private int feedbackCount = 0;
    boolean feedbackShown = false;
    private String defaultName = "focus";
    private static Context appContext;
    /**
     * Time in milliseconds that StageClickListener compares against minRequestInterval, 30000 ms
     * or 30 seconds, before another ad thread may start.
     */
    long lastRequestTime = 0;
    long minRequestInterval = 30000;
    int consentMode = 0; // 0 - not chosen yet, 1 - personalized, 2 - non-personalized, 3 - under age of consent
    private String unityGameId = "0000000";
    com.google.firebase.remoteconfig.a remoteConfig;
    ShowAdPlacementContent placement;
    boolean unityReady = false;
    private com.appbrain.aa appBrainAd;
    private boolean unityInitStarted = false;
    /**
     * Sent as max_ad_content_rating on every request built by loadInterstitial.
     */
    String maxContentRating = "G";
    private boolean adsEnabled = false;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        mainLayout = findViewById(R.id.ll2);

        appContext = getApplicationContext();
        prefs = getPreferences(Context.MODE_PRIVATE);
        alertShown = prefs.getBoolean("alertShown", false);

        // check alert count
        alertCount = prefs.getInt("alertShowen", 0);
        feedbackCount = prefs.getInt("feedbackShowen", 0);
        feedbackShown = prefs.getBoolean("feedbackShown", false);
        // Read before any ad setup below, since every ad path checks the mode. Analytics is
        // created only for modes 1 and 2, so it stays null in modes 0 and 3.
        consentMode = prefs.getInt("consentMode", 0);
        if ((consentMode > 0) && (consentMode < 3)) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

        FetchRemoteConfigThread frc = new FetchRemoteConfigThread(this);
        frc.start();

        // Obtain the shared Tracker instance.
        MyApplication application = (MyApplication) getApplication();
        application.getTracker(TrackerType.APP_TRACKER);

        // Obtain default display width
        Display display = getWindowManager().getDefaultDisplay();

        // Display.getSize needs API 13; older versions fall back to the deprecated width and
        // height getters.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            //noinspection deprecation
            screenWidth = display.getWidth();
            //noinspection deprecation
            screenHeight = display.getHeight();
        }

        // squareSize is the shorter screen side, so the card fits in either orientation.
        if (screenWidth > screenHeight) {
            squareSize = screenHeight;
        } else {
            squareSize = screenWidth;
        }

        statusText = new TextView(appContext);
        statusText.setText(R.string.Introduction);

        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        statusText.setGravity(Gravity.CENTER_HORIZONTAL);
        statusText.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        statusText.setTextColor(Color.WHITE);
        mainLayout.addView(statusText);

        //blank
        blankText = new TextView(appContext);
        blankText.setText("");
        blankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        blankText.setGravity(Gravity.CENTER_HORIZONTAL);
        blankText.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        mainLayout.addView(blankText);

        cardImage = new ImageView(appContext);
        cardImage.setBackgroundResource(R.drawable.all);
        cardImage.setVisibility(View.GONE);
        // The card is squareSize minus an eighth: 1080 gives 1080 - 135 = 945 pixels per side.
        cardImage.setLayoutParams(new TableLayout.LayoutParams(squareSize - (squareSize / 8), squareSize - (squareSize / 8)));
        mainLayout.addView(cardImage);

        // result input
        input = new EditText(appContext);
        input.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        input.setVisibility(View.GONE);
        // A number keyboard for the step 6 entry; the text is still checked by isInteger before
        // use.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setTextColor(Color.GRAY);
        mainLayout.addView(input);

        // table for buttons
        buttonLayout = new LinearLayout(appContext);
        buttonLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.addView(buttonLayout);

        nextButton = new Button(appContext);
        nextButton.setText(R.string.next);
        nextButton.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        nextButton.setOnClickListener(new StageClickListener(this));
        buttonLayout.addView(nextButton);

        licenseButton = new Button(appContext);
        licenseButton.setText(R.string.license);
        licenseButton.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        licenseButton.setOnClickListener(new LicenseClickListener(this));
        buttonLayout.addView(licenseButton);

        descriptionButton = new Button(appContext);
        descriptionButton.setText(R.string.Description_button);
        descriptionButton.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        descriptionButton.setOnClickListener(new DescriptionClickListener(this));
        // Hidden until the card is revealed at step 7, and hidden again by the step 8 reset.
        descriptionButton.setVisibility(View.GONE);
        buttonLayout.addView(descriptionButton);

        moreButton = new Button(appContext);
        moreButton.setText(R.string.More);

        moreButton.setLayoutParams(new TableLayout.LayoutParams
                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        moreButton.setOnClickListener(new OpenDeveloperPageListener(this));
        buttonLayout.addView(moreButton);

        interstitial = new com.google.android.gms.ads.i(this);
        interstitial.a(adUnitId);

        // With no consent choice (mode 0) no ad request is made here; mode 3 still loads, but
        // skips AppBrain below.
        if (consentMode > 0) {
            loadInterstitial();
        }

        interstitial.a(new AdEventListener(this));
        if ((consentMode > 0) && (consentMode < 3)) {
            initAppBrain();
        }

        if (consentMode == 0) {
            BirthYearPickerThread pickerThread = new BirthYearPickerThread(this);
            pickerThread.start();
        }
    }

    /**
     * Returns whether s parses as an int, showing the Wrong toast when it does not. Empty text,
     * decimals and values beyond the int range fail, while a leading minus sign passes. It uses
     * the static appContext, so onCreate must have run first.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Toast.makeText(appContext, R.string.Wrong, Toast.LENGTH_SHORT).show();
            return false;
        }
        // only got here if we didn't return false
        return true;
    }


    /**
     * Tries at most one ad source per call, in order: the interstitial when interstitial.a() is
     * true, then the Unity "video" placement when it is ready and held in placement, then
     * appBrainAd. If the Unity checks pass but the placement type is not SHOW_AD, nothing is shown
     * and AppBrain is not tried. Nothing shows while paused, consent mode 3 skips the last two
     * sources, and any exception is swallowed so the call just shows nothing.
     */
    public final void showAd() {
        try {
            if (!paused) {
                if ((interstitial != null) && (interstitial.a())) {
                    interstitial.b();
                    adPending = false;
                } else if ((UnityMonetization.getPlacementContent("video") != null) && (UnityMonetization.isReady("video")) && (placement != null) && (consentMode < 3)) {
                    if (UnityMonetization.isReady("video") && placement.getType().equalsIgnoreCase("SHOW_AD")) {
                        placement.show(this, new UnityShowAdListener(this));
                    }
                } else if ((appBrainAd != null) && (consentMode < 3)) {
                    appBrainAd.b(this);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a request whose extras depend on consentMode. Mode 1 sends only the content rating,
     * mode 2 adds npa=1, and mode 3 adds npa=1 and tag_for_under_age_of_consent. Mode 0 or any
     * other value builds nothing, so adRequest keeps its previous value; that value is null on a
     * first call, so no request goes out.
     */
    public final void loadInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", maxContentRating);
        if (consentMode == 1) {
            adRequest = new com.google.android.gms.ads.e()
                    .a(AdMobAdapter.class, extras)
                    .a();

        } else if (
                (consentMode == 2)) {
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.e()
                    .a(AdMobAdapter.class, extras)
                    .a();
        } else if (consentMode == 3) {
            extras.putString("npa", "1");
            extras.putBoolean("tag_for_under_age_of_consent", true);
            adRequest = new com.google.android.gms.ads.e()
                    .a(AdMobAdapter.class, extras)
                    .a();
        }

        if ((interstitial != null) && (adRequest != null)) {
            interstitial.a(adRequest);
        }
    }

    /**
     * Runs only on API 10 and above. Any exception ends setup early, so appBrainAd may stay null,
     * and showAd then skips it.
     */
    public final void initAppBrain() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                i_2.a(this);
                appBrainAd = com.appbrain.aa.a();
                appBrainAd.a(new AppBrainLogListener(this));
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Only modes 1 and 2 initialize Unity. unityInitStarted is set before the call, so it stays
     * true even if initialize throws; exceptions are logged through logDebug.
     */
    public final void initUnityAds() {
        try {
            if ((consentMode > 0) && (consentMode < 3)) {
                unityInitStarted = true;
                UnityMonetization.initialize(this, unityGameId, new UnityMonetizationListener(this), false);
            }
        } catch (Exception e) {
            logDebug(" Init exception " + e.toString());
        }
    }


    @Override
    public void onPause() {
        // paused is read by showAd, so no ad is shown while the activity is in the background.
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }


    /**
     * Counts back presses between feedback prompts with alertCount. From 0, a press sets it to 2,
     * saves and exits. On a later launch, a press drops it to 1 and, if feedback was never shown,
     * opens the feedback dialog instead of exiting; the next press drops it to 0 and exits. When
     * alertShown is true, feedbackCount plays this part: at 0 or below the dialog opens, otherwise
     * each press lowers it and exits.
     */
    @Override
    public void onBackPressed() {
        if (!alertShown) {
            if (alertCount > 0) {
                alertCount--;
                if ((!feedbackShown) && (alertCount == 1)) {
                    showFeedbackDialog();
                } else {
                    super.onBackPressed();
                }
            } else {
                alertCount = 2;
                savePreferences();
                super.onBackPressed();
            }
        } else {
            if ((!feedbackShown) && (feedbackCount <= 0)) {
                showFeedbackDialog();
            } else {
                feedbackCount--;
                super.onBackPressed();
            }
        }
    }

    /**
     * Resetting feedbackCount to 2 means, on the alertShown path, the next two back presses exit
     * before the dialog appears again. The positive button is "later" and the negative one is
     * "now".
     */
    private void showFeedbackDialog() {
        feedbackCount = 2;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.icon);
        TextView text = new TextView(this);
        text.setText(R.string.feedbackdescription2);
        builder.setView(text);

        builder.setPositiveButton(R.string.later, new ExitDialogListener(this));
        builder.setNegativeButton(R.string.now, new RateAppDialogListener(this));
        builder.show();
    }

    /**
     * Writes synchronously with commit, so the values are stored before the caller goes on.
     * alertCount and feedbackCount go under the keys alertShowen and feedbackShowen, which
     * onCreate reads back.
     */
    final void savePreferences() {
        prefs = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("alertShown", alertShown);
        ed.putInt("alertShowen", alertCount);
        ed.putInt("feedbackShowen", feedbackCount);
        ed.putBoolean("feedbackShown", feedbackShown);
        ed.putInt("consentMode", consentMode);
        ed.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saving here keeps counter changes from back presses that were not saved when made.
        savePreferences();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Start session tracking.
        com.google.android.gms.analytics.c.a((Context) this).a(this);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stop session tracking.
        com.google.android.gms.analytics.c.a((Context) this).c(this);
    }

    /**
     * True when the app is built debuggable.
     */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * All debug output goes to the log under the tag MYLOG.
     */
    public static void logDebug(String debugMessage) {
        Log.d("MYLOG", debugMessage);
    }

    /**
     * Builds the information dialog from the current consentMode. The status line says
     * personalized only for mode 1 and non-personalized for every other mode. The Withdraw Consent
     * link appears only in mode 1 and Give Consent only in mode 2, so modes 0 and 3 get neither.
     * Listeners receive the DialogHolder rather than the dialog, because the dialog only exists
     * once create() fills dh.dialog.
     */
    public final void showPrivacyDialog() {
        DialogHolder dh = new DialogHolder(this);
        AlertDialog.Builder adb = new AlertDialog.Builder(dh.activity.activity);
        adb.setTitle(R.string.information);
        ScrollView scrollView = new ScrollView(dh.activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(dh.activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);

        TextView description = new TextView(dh.activity.activity);
        description.setText(R.string.description);
        linearLayout.addView(description);

        TextView adsStatus = new TextView(dh.activity.activity);
        if (dh.activity.consentMode == 1) {
            adsStatus.setText("\n" + dh.activity.getResources().getString(R.string.ads_status) + ": " + dh.activity.getResources().getString(R.string.personalized));
        } else {
            adsStatus.setText("\n" + dh.activity.getResources().getString(R.string.ads_status) + ": " + dh.activity.getResources().getString(R.string.non_personalized));
        }
        linearLayout.addView(adsStatus);

        TextView withdrawConsent = new TextView(dh.activity.activity);
        SpannableString ssWithdraw = new SpannableString("\nWithdraw Consent");
        UnderlineSpan usWithdraw = new UnderlineSpan();
        ssWithdraw.setSpan(usWithdraw, 0, ssWithdraw.length(), 0);
        withdrawConsent.setText(ssWithdraw);
        withdrawConsent.setOnClickListener(new DismissWithdrawClickListener(dh));
        if (dh.activity.consentMode == 1) {
            linearLayout.addView(withdrawConsent);
        }

        TextView giveConsent = new TextView(dh.activity.activity);
        SpannableString ssGiveConsent = new SpannableString("\nGive Consent");
        UnderlineSpan usGiveConsent = new UnderlineSpan();
        ssGiveConsent.setSpan(usGiveConsent, 0, ssGiveConsent.length(), 0);
        giveConsent.setText(ssGiveConsent);
        giveConsent.setOnClickListener(new DismissConsentClickListener(dh));
        if (dh.activity.consentMode == 2) {
            linearLayout.addView(giveConsent);
        }

        TextView privacyPolicy = new TextView(dh.activity.activity);
        SpannableString ssPrivacyPolicy = new SpannableString("\nPrivacy Policy");
        UnderlineSpan usPrivacyPolicy = new UnderlineSpan();
        ssPrivacyPolicy.setSpan(usPrivacyPolicy, 0, ssPrivacyPolicy.length(), 0);
        privacyPolicy.setText(ssPrivacyPolicy);
        privacyPolicy.setOnClickListener(new OpenPrivacyPolicyListener(dh));
        linearLayout.addView(privacyPolicy);

        TextView EULALink = new TextView(dh.activity.activity);
        SpannableString ssEULALink = new SpannableString("EULA");
        UnderlineSpan usEULALink = new UnderlineSpan();
        ssEULALink.setSpan(usEULALink, 0, ssEULALink.length(), 0);
        EULALink.setText(ssEULALink);
        EULALink.setOnClickListener(new OpenEulaFromDialogListener(dh));
        linearLayout.addView(EULALink);

        adb.setView(scrollView);
        adb.setPositiveButton("OK", new NoopDialogListener(dh));

        dh.dialog = adb.create();
        dh.dialog.show();
    }

    /**
     * Each call starts a new InitThread; DeclineConsentListener calls this only when the first
     * consent choice is made.
     */
    public final void startConsentUpdate() {
        InitThread it = new InitThread(this);
        it.start();
    }

    /**
     * Stores one consentResult string holding the consent texts shown, the ad providers and
     * options listed, the chosen option pref, and the local date and time of the choice. Numbers
     * are not zero-padded: day 5 of the third month at 9:07:03 gives "5.3." plus the year and
     * "9:7:3". Each call overwrites the previous record; if any step throws, the method returns
     * before commit and nothing is stored.
     */
    public final void recordConsent(String pref) {
        try {// record consent to preferences
            prefs = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;// added 1 because January is 0
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);
            ed.putString("consentResult", "Consent_text: " +  getResources().getString(R.string.consent_text) + " "
                    + getResources().getString(R.string.if_you_are_under) + " "
                    + getResources().getString(R.string.if_you_dont_want) + " "
                    + getResources().getString(R.string.you_will_still)
                    + " Ad_providers: Google, Unity, AppBrain"
                    + " Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) + " / "
                    + getResources().getString(R.string.if_you_dont_want)
                    + " Chosen_option: " + pref
                    + " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year)
                    + " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(min) + ":" + Integer.toString(sec));

            ed.commit();
        } catch (Exception e) {
            return;
        }
    }

}
