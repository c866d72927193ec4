package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import androidx.core.app.ActivityCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.BiometricCallback;
import biometric.BiometricHelper;

import app.camera.CameraController;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.SecurityQuestionAnswerActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.camera.AutoFitTextView;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.onboardingfragment.OnboardingFragment1;
import com.daltenia.gallerylocker.hide.photo.video.onboardingfragment.OnboardingFragment2;
import com.daltenia.gallerylocker.hide.photo.video.onboardingfragment.OnboardingFragment3;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.Notification;
import com.daltenia.gallerylocker.hide.photo.video.utils.RemoteConfig;
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.receiver.CameraService;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.core.content.ContextCompat;

import app.database.DatabaseHelper;
import app.database.PrefsDao;

import dialog.ResultDialogFragment;
import dialog.SecurityPromptDialogFragment;

import app.calculator.input.AnimationEndCallback;
import app.calculator.input.CompatUtils;
import app.calculator.input.ExpressionEditable;
import app.calculator.input.LocalizedSymbols;

import java.util.Calendar;

/**
 * Abstract: subclasses must supply resetAutoHide, showCalculationResult and animateFlash. The
 * activity takes text-size changes from DisplayEditText, evaluation results from
 * ExpressionFormatter, long clicks on the delete button and biometric outcomes from
 * BiometricHelper.
 */
public abstract class Calculator extends BaseActivity implements DisplayEditText.TextSizeListener, ExpressionFormatter.CalculationCallback, View.OnLongClickListener,
        BiometricCallback {

    public static final String TAG = Calculator.class.getName();
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; both are built from
     * TAG, the fully qualified class name.
     */
    public static final String CURRENT_EXPRESSION_KEY = Calculator.TAG+"_currentExpression";
    public static final String CURRENT_STATE_KEY = Calculator.TAG+"_currentState";
    public BiometricHelper biometricPrompt;
    public LocalizedSymbols textCipher;
    public PadLayout advancedPad ;
    public ExpressionFormatter expressionFormatter;
    public LinearLayout linearLayoutPassword;
    public View equalsButton;
    public TextView confirmPasswordLabel;
    public EditText promptEditText;
    public View deleteButton;
    public View clearButton;
    /**
     * Holds calculator expressions and PIN entries alike; submitPassword and checkEnteredPassword
     * read their input from this view's text.
     */
    public DisplayEditText formulaDisplay; // this can have spannable text
    /**
     * Shows the live evaluation while typing; onCreate hides it in the confirm-PIN and
     * change-password modes.
     */
    public DisplayEditText resultDisplay;
    public RelativeLayout displayLayout;
    public androidx.viewpager.widget.ViewPager padPager;
    /**
     * The four digit boxes are used in change-password mode. appendDigit fills them left to right,
     * and the delete button empties them right to left.
     */
    public EditText firstDigitBox;
    public EditText secondDigitBox;
    public EditText thirdDigitBox;
    public EditText fourthDigitBox;
    /**
     * Null until onCreate calls setCalculatorState; editableFactory and onCalculationResult both
     * branch on it.
     */
    public Calculator_State currentState;
    public String digitErrorMessage;
    public ConstraintLayout welcomeLayout;
    public ConstraintLayout splashLayout;
    public ConstraintLayout onBoardingLayout;

    public androidx.viewpager.widget.ViewPager onboardingPager;
    public WormDotsIndicator dotsIndicator;
    public TextView skipButton, nextButton;
    /**
     * Both stay null until the first-run branch of migrateLegacyPasswords creates them, and
     * updateOnboardingButtons relies on both.
     */
    public Handler uiHandler;
    public Runnable updateButtonsRunnable;

    /**
     * Camera preview surface whose surface texture listener belongs to CameraController; onResume
     * opens the camera at its size.
     */
    public AutoFitTextView previewTextView ;
    /**
     * Message codes passed to ResultDialogFragment together with messageHandler; handleMessage
     * tells them apart by value, so each must stay distinct.
     */
    public int MSG_RESET_FIELDS = 4;
    public int MSG_CLEAR_CONFIRM = 5;
    public int MSG_CONFIRM_PROMPT = 1;
    public int MSG_CLEAR_TEMP = 0;
    public int MSG_NEW_PASSWORD_PROMPT = 2;
    public int MSG_FINISH_CHANGE = 3;
    /**
     * Digits typed in change-password mode, kept in step with the four boxes;
     * handlePasswordChangeStep compares it with stored passwords.
     */
    public String currentInput = "";
    public String previousInput = "";
    /**
     * The new PIN captured when stage 2 is accepted; stage 3 compares the repeated entry against
     * it.
     */
    public String firstEntry = "";
    /**
     * Epoch milliseconds of the last counted failed attempt. Capture restarts only when more than
     * 1000 ms have passed since this value, and only the TIME_UNLOCK branch of
     * checkEnteredPassword updates it.
     */
    public long lastAttemptTime = 0;
    /**
     * Set when the screen confirms or sets up the second account's PIN. submitPassword then skips
     * the unlock check and forwards the PIN as the second password, and onButtonClick applies the
     * 4-character limit.
     */
    public boolean secondAccountMode = false;
    /**
     * 0 outside change mode; 1 = verify the current PIN, 2 = enter the new PIN, 3 = repeat it.
     */
    public int passwordStage = 0;

    /**
     * Every Editable created for the formula display becomes an ExpressionEditable. The flag is
     * read at creation time and is true only in INPUT or ERROR state, so the state at the moment
     * text is set decides how the new buffer behaves.
     */
    public final Editable.Factory editableFactory = new Editable.Factory() {
        @Override
        public Editable newEditable(CharSequence source) {
            return new ExpressionEditable(source, textCipher, currentState == Calculator_State.INPUT || currentState == Calculator_State.ERROR);
        }
    };

    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only forgets the pending first entry; the digit boxes and currentInput keep their
            // values.
            if (message.what == MSG_CLEAR_TEMP) {
                firstEntry = "";
            } else if (message.what == MSG_CONFIRM_PROMPT) {
                // Stage 2 accepted: the prompt switches to confirmation and the typed PIN becomes
                // firstEntry, so stage 3 can compare the repeat against it.
                promptEditText.setText(R.string.enter_confirm_passowrd);
                passwordStage = 3;
                firstEntry = currentInput;
            } else if (message.what == MSG_NEW_PASSWORD_PROMPT) {
                // Confirmation mismatch: back to stage 2 with no remembered first entry.
                passwordStage = 2;
                promptEditText.setText(R.string.enter_new_password);
                firstEntry = "";
            } else if (message.what == MSG_CLEAR_CONFIRM) {

                firstEntry = "";
            } else if (message.what == MSG_RESET_FIELDS) {

                // Empties both strings and all four boxes, so the next appendDigit starts again at
                // the first box.
                currentInput = "";
                previousInput = "";
                firstDigitBox.setText("");
                secondDigitBox.setText("");
                thirdDigitBox.setText("");
                fourthDigitBox.setText("");
            }
            else if (message.what == MSG_FINISH_CHANGE) {
                // The activity is finished in the interstitial's callback, so it closes after the
                // ad flow has run.
                AdsManager.getInstance(Calculator.this).showInterstitial(new Runnable() {
                    @Override
                    public void run() {
                        finish();  // finish current activity after password change
                    }
                }, "18", "change_password");
            }
            // Returning false lets the Handler's own handleMessage run as well; on a plain Handler
            // that does nothing.
            return false;
        }
    });



    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit, whether typed, appended, deleted or cleared, drops back to INPUT and
            // re-evaluates, so onCalculationResult writes a live preview into resultDisplay.
            setCalculatorState(Calculator_State.INPUT);
            expressionFormatter.evaluate(editable, Calculator.this);
        }
    };

    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int key, KeyEvent event) {
            // Enter is consumed on both key down and key up, but submits only on key up, so one
            // press submits once and no newline reaches the field.
            switch (key) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        submitPassword();
                    }
                    return true;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Static pass-throughs that take the activity as an argument; the anonymous runnables and
     * listeners below call them with Calculator.this.
     */
    public static void submitFromKey(Calculator activity) {
        activity.submitPassword();
    }

    public static ConstraintLayout getSplashLayout(Calculator activity) {
        return activity.splashLayout;
    }

    public static void showOnboarding(Calculator activity) {
        activity.setupOnboarding();
    }

    public static ConstraintLayout getOnBoardingLayout(Calculator activity) {
        return activity.onBoardingLayout;
    }

    public static Handler getUiHandler(Calculator activity) {
        return activity.uiHandler;
    }

    /**
     * Stores the handler and returns it, so the caller can use it in the same expression.
     */
    public static Handler setUiHandler(Calculator activity, Handler next) {
        activity.uiHandler = next;
        return next;
    }

    public static Runnable getUpdateButtonsRunnable(Calculator activity) {
        return activity.updateButtonsRunnable;
    }

    public static Runnable setUpdateButtonsRunnable(Calculator activity, Runnable next) {
        activity.updateButtonsRunnable = next;
        return next;
    }

    public static void runButtonUpdate(Calculator activity) {
        activity.updateOnboardingButtons();
    }

    public static void finishOnboarding(Calculator activity) {
        activity.showWelcomeLayout();
    }

    public static androidx.viewpager.widget.ViewPager getOnboardingPager(Calculator activity) {
        return activity.onboardingPager;
    }

    public static boolean checkStartupPermissions(Calculator activity) {
        return activity.hasAllStartupPermissions();
    }

    /**
     * Hiding the onboarding layout also stops the polling in updateOnboardingButtons, which
     * reschedules itself only while that layout is visible.
     */
    private void showWelcomeLayout() {
        onBoardingLayout.setVisibility(View.GONE);
        welcomeLayout.setVisibility(View.VISIBLE);
        setupWelcomeScreen();
    }

    /**
     * True only if camera, write and read storage are all granted; a single denial gives false.
     * The welcome button uses this check below Android R.
     */
    public final boolean hasAllStartupPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED
                && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCameraPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return cameraPermission == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Index 2 is the last of the three pages served by setupOnboarding's adapter. Rather than
     * listening for page changes, the labels are refreshed by polling every 500 ms.
     */
    private void updateOnboardingButtons() {
        if (onboardingPager.getCurrentItem() == 2) {
            skipButton.setVisibility(View.GONE);
            nextButton.setText("Get Started");

        } else {
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setText("Next");
        }

        // The buttons follow the page until the onboarding closes or the screen is destroyed.
        if (onBoardingLayout.getVisibility() == View.VISIBLE && !isDestroyed()) {
            uiHandler.postDelayed(updateButtonsRunnable, 500);
        }
    }

    /**
     * Clearing fires textWatcher, which resets the state to INPUT and evaluates the now-empty
     * formula.
     */
    private void clearFormula() {
        formulaDisplay.getEditableText().clear();
    }

    /**
     * If either permission is missing, this call only asks for both and does not start the
     * service; a later failed attempt starts it once they are granted.
     */
    public final void startIntruderCapture() {
        if (isPermissionMissing()) {
            requestCameraAndStorage();
        } else {
            startService(new Intent(Calculator.this, CameraService.class));
        }
    }
    public final void requestCameraAndStorage() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                101);
    }

    /**
     * Missing means camera or write storage is explicitly denied; read permission is not checked
     * here.
     */
    private boolean isPermissionMissing() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_DENIED || writePermission == PackageManager.PERMISSION_DENIED;
    }

    /**
     * The extras tell NewHomeActivity it was opened from the calculator. finish removes the lock
     * screen from the back stack, so Back from home does not return to it.
     */
    public void openHome() {

        FirebaseConstants.getInstance().log_Firebase_Event("1", "home");
        Intent intent = new Intent(Calculator.this, NewHomeActivity.class);

        intent.putExtra("CALCULATOR", true);
        intent.putExtra("where", 0);
        startActivity(intent);
        BaseUtils.getInstance().swipeBetweenActivities(Calculator.this);
        finish();
    }

    public final void stopIntruderCapture() {
        stopService(new Intent(Calculator.this, CameraService.class));
    }

    /**
     * 2296 is the request code requestStoragePermissions uses for the all-files settings screen.
     * Once access is granted, the app moves on to StartActivity if the camera is also allowed;
     * otherwise it asks for the camera under code 1000, which onRequestPermissionsResult answers
     * by moving on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (hasCameraPermission()) {
                    Intent intent2 = new Intent(this, StartActivity.class);
                    startActivity(intent2);
                    finish();
                } else {
                    requestCameraPermission();
                }
            } else {
                // Without all-files access the user stays on the welcome screen and can press its
                // button again.
                Toast.makeText(this,"Allow permission for storage access!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back first pages the pad pager one page to the left and resets auto-hide; only on page 0, or
     * when there is no pager, does the activity handle Back normally.
     */
    @Override
    public void onBackPressed() {
        if (this.padPager == null) {
            super.onBackPressed();
            return;
        }
        int currentItem = this.padPager.getCurrentItem();
        if (currentItem != 0) {
            resetAutoHide();
            androidx.viewpager.widget.ViewPager viewPager = this.padPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return;
        }
        super.onBackPressed();
    }

    public void onButtonClick(View view) {
        int id = view.getId();
        // Delete clears the last filled digit box and trims currentInput, then removes the last
        // formula character. Both happen in every mode, so the boxes and the formula stay in step.
        if (id == R.id.clear_btn) {
            clearWithAnimation();
        } else if (id == R.id.delete_btn) {
            if (!fourthDigitBox.getText().toString().equals("")) {
                fourthDigitBox.setText("");
            } else if (!thirdDigitBox.getText().toString().equals("")) {
                thirdDigitBox.setText("");
            } else if (!secondDigitBox.getText().toString().equals("")) {
                secondDigitBox.setText("");
            } else if (!firstDigitBox.getText().toString().equals("")) {
                firstDigitBox.setText("");
            }
            currentInput = removeLastChar(currentInput);
            deleteLastEditableChar();
        } else if (id == R.id.eq_btn) {
            submitPassword();
        } else {
            switch (id) {
                // Function keys: ignored during a primary password change. When a primary password
                // is stored they insert e.g. "sin(" as calculator input; during first-time setup
                // they only show the digit warning.
                case R.id.fun_cos:
                case R.id.fun_ln:
                case R.id.fun_log:
                case R.id.fun_sin:
                case R.id.fun_tan:
                    if (getIntent().getBooleanExtra("change_password", false)) {
                        return;
                    }
                    if (!PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).isEmpty()) {
                        formulaDisplay.append(((Button) view).getText() + "(");
                        return;
                    }
                    // All three length branches show the same toast, so with exactly four
                    // characters the key does nothing.
                    if (formulaDisplay.getText().length() == 0) {
                        Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
                    } else if (formulaDisplay.getText().length() > 4) {
                        Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
                    } else if (formulaDisplay.getText().length() < 4) {
                        Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
                    }
                    return;
                default:
                    try {
                        // In change mode only numeric button labels are accepted; parseInt rejects
                        // anything else and a numbers-only toast is shown. Accepted digits go to
                        // the four boxes, not the formula.
                        if (getIntent().getBooleanExtra("change_password", false) || getIntent().getBooleanExtra("change_second_password", false)) {
                            try {
                                int number = Integer.parseInt(((Button) view).getText().toString());
                                appendNumber(number);
                            } catch (Exception e) {
                                Toast.makeText(this, R.string.just_numbers_avalible,Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        // During setup (no stored primary PIN) or second-account mode, the formula
                        // is capped at four characters: with "1234" shown, pressing 5 leaves
                        // "1234".
                        if (PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).isEmpty() || this.secondAccountMode) {
                            formulaDisplay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                        }
                        formulaDisplay.append(((Button)view).getText().toString());
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    return;
            }
        }
    }

    /**
     * Order matters: views are bound first, then the intent extras pick the mode, then the saved
     * state is restored, and only after that are the editable factory and listeners attached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calculator_port);
        AdsManager.getInstance(this);

        linearLayoutPassword = findViewById(R.id.LL_MainPass);
        promptEditText = findViewById(R.id.PassTextString);

        firstDigitBox = findViewById(R.id.Passtxt1);
        secondDigitBox = findViewById(R.id.Passtxt2);
        thirdDigitBox = findViewById(R.id.Passtxt3);
        fourthDigitBox = findViewById(R.id.Passtxt4);
        welcomeLayout = findViewById(R.id.welcome_constr);
        splashLayout = findViewById(R.id.splash);
        onBoardingLayout = findViewById(R.id.cl_onBoarding);
        onboardingPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.worm_dots_indicator);
        skipButton = findViewById(R.id.tvSkip);
        nextButton = findViewById(R.id.tvNext);
        advancedPad = findViewById(R.id.pad_advanced);
        advancedPad.setBackgroundColor(getResources().getColor(R.color.pad_numeric_color));

        displayLayout = findViewById(R.id.display_calc);
        formulaDisplay = findViewById(R.id.formula);
        resultDisplay = findViewById(R.id.result);
        confirmPasswordLabel = findViewById(R.id.conf_pw);
        digitErrorMessage = getString(R.string.enter_digit_password);

        // A "constant_password" extra means a first PIN was already entered. This screen asks for
        // it again, and submitPassword compares the new entry with the extra.
        if (getIntent().getStringExtra("constant_password") != null) {
            resultDisplay.setVisibility(View.GONE);
            linearLayoutPassword.setVisibility(View.GONE);
            confirmPasswordLabel.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("constant_second_passw") != null) {
            resultDisplay.setVisibility(View.GONE);
            linearLayoutPassword.setVisibility(View.GONE);
            confirmPasswordLabel.setVisibility(View.VISIBLE);
            secondAccountMode = true;

        } else if (getIntent().getBooleanExtra("change_password", false) || getIntent().getBooleanExtra("change_second_password", false)) {

            resultDisplay.setVisibility(View.GONE);
            confirmPasswordLabel.setVisibility(View.GONE);
            linearLayoutPassword.setVisibility(View.VISIBLE);
            setupChangePasswordMode();
        } else {
            // Second-account setup keeps the normal display, but submitPassword will forward the
            // PIN as "constant_second_passw".
            if (getIntent().getBooleanExtra("constant_setup_second_password", false)) {
                linearLayoutPassword.setVisibility(View.GONE);
                confirmPasswordLabel.setVisibility(View.GONE);
                resultDisplay.setVisibility(View.VISIBLE);
                secondAccountMode = true;
            } else {

                // Default mode: plain calculator and unlock screen.
                resultDisplay.setVisibility(View.VISIBLE);
                confirmPasswordLabel.setVisibility(View.GONE);
                linearLayoutPassword.setVisibility(View.GONE);

            }

        }
        padPager = findViewById(R.id.pad_pager);
        deleteButton = findViewById(R.id.delete_btn);
        clearButton = findViewById(R.id.clear_btn);

        // The equals key is looked up in the numeric pad and, if it is absent or not visible
        // there, in the operator pad; the touch listener below expects one of the two to exist.
        this.equalsButton = findViewById(R.id.pad_numeric).findViewById(R.id.eq_btn);
        if (equalsButton == null || equalsButton.getVisibility() != View.VISIBLE) {
            this.equalsButton = findViewById(R.id.pad_operator).findViewById(R.id.eq_btn);
        }
        textCipher = new LocalizedSymbols(this);
        // initialize
        expressionFormatter = new ExpressionFormatter(textCipher);

        // restore instance state
        if (bundle == null) {
            // Bundle.EMPTY makes the reads below fall back to defaults on a fresh start: INPUT
            // state and a null expression, which becomes "".
            bundle = Bundle.EMPTY;
        }
        // The state is saved as its enum ordinal, so reordering Calculator_State would restore the
        // wrong state from a saved bundle.
        Calculator_State state = Calculator_State.values()[bundle.getInt(CURRENT_STATE_KEY, Calculator_State.INPUT.ordinal())];
        setCalculatorState(state);
        String expression = bundle.getString(CURRENT_EXPRESSION_KEY);
        if (expression == null) {
            expression = "";
        }
        // The expression is saved in ASCII form by onSaveInstanceState and converted back to
        // localized symbols for display.
        formulaDisplay.setText(textCipher.toLocalized(expression));
        if (formulaDisplay.getText() != null) {
            // Evaluated explicitly because textWatcher is not attached yet and so does not react
            // to the restore above.
            expressionFormatter.evaluate(formulaDisplay.getText(), this);
        }

        formulaDisplay.setEditableFactory(editableFactory);
        formulaDisplay.addTextChangedListener(textWatcher);
        /* Enter key submits the input */
        formulaDisplay.setOnKeyListener(keyListener);
        /* This listener needed to adjust animated text scaling */
        formulaDisplay.set_OnTextSize_ChangeListener(this);

        previewTextView = findViewById(R.id.textureView);
        // The preview listener is installed in every mode; when intruder access is on it is
        // installed again below.
        previewTextView.setSurfaceTextureListener(CameraController.getInstance(Calculator.this).surfaceTextureListener);

        deleteButton.setOnLongClickListener(this);

        if (Constant.get_IntruderAccess() == 1) {
            previewTextView = findViewById(R.id.textureView);
            previewTextView.setSurfaceTextureListener(CameraController.getInstance(Calculator.this).surfaceTextureListener);
        }

        // Only in FINGER_UNLOCK mode: pressing equals for a second or more opens the biometric
        // prompt. onTouch returns false, so the normal click still reaches onButtonClick.
        equalsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Constant.get_Pin_Type() == Constant.FINGER_UNLOCK) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Whole seconds since the epoch. Since the check runs at least 1000 ms
                        // later, the truncated difference is at least 1: a press at 10.9 s and a
                        // check at 11.9 s give 11 - 10 = 1.
                        final long pressTime = Calendar.getInstance().getTimeInMillis() / 1000;
                        final View view = v;
                        // if the view is still pressed after 1 sec
                        // we can assume that the user is holding
                        // down the view
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view.isPressed()) {
                                    // The tag set below on ACTION_DOWN is cleared before the
                                    // prompt is built; the next press sets it again.
                                    if ((Boolean) view.getTag()) {
                                        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
                                        long delta = currentTime - pressTime;
                                        if (delta >= 1) {
                                            view.setTag(false);
                                            try {
                                                // If the prompt cannot be built or started, a
                                                // fingerprint-unavailable toast is shown and the
                                                // error is logged.
                                                biometricPrompt = new BiometricHelper.Builder(Calculator.this)
                                                        .setTitle(getString(R.string.biometric_title))
                                                        .setSubtitle(getString(R.string.biometric_subtitle))
                                                        .setDescription(getString(R.string.biometric_description))
                                                        .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                                                        .build();
                                                biometricPrompt.authenticate(Calculator.this);
                                            } catch (Exception e) {
                                                Toast.makeText(Calculator.this,getString(R.string.biometric_error_fingerprint_not_available),Toast.LENGTH_SHORT).show();
                                                Log.d(TAG, e.toString());
                                            }
                                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                            submitFromKey(Calculator.this);
                                        }

                                    }
                                }
                            }
                        }, 1000);
                        // Set right after posting and a full second before the runnable runs, so
                        // the Boolean cast above finds a value set by this press.
                        view.setTag(true);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so the normal click that deletes one character
        // does not follow it.
        switch (view.getId()) {
            case R.id.delete_btn:
                clearWithAnimation();
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the preview camera and its background thread, and stops any running capture
        // service, whenever the screen leaves the foreground with intruder access on.
        if (Constant.get_IntruderAccess() == 1) {
            CameraController.getInstance(Calculator.this).stopBackgroundThread();
            CameraController.getInstance(Calculator.this).closeCamera();
            if (isCameraServiceRunning()) {
                stopIntruderCapture();
            }
        }

        AdsManager.getInstance(this).onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The pre-R storage request asks for read, write and camera in that order. Only the first
        // two results decide between moving on to StartActivity and showing the permission dialog.
        if (i == Constant.REQUEST_STORAGE_PERMISSION) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED && iArr[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, StartActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            showPermissionDialog(this);
        } else if (i == 2296) {
            if (hasCameraPermission()) {
                if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED && iArr[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent2 = new Intent(this, StartActivity.class);
                    startActivity(intent2);
                    finish();
                    return;
                }
            } else {
                requestCameraPermission();
            }
            showPermissionDialog(this);
        } else if (i == 1000) {
            if (hasCameraPermission()) {
                Intent intent3 = new Intent(this, StartActivity.class);
                startActivity(intent3);
                finish();
                return;
            }
            requestCameraPermission();
        }
    }

    @Override
    public void onResume() {
        // With intruder access, the camera thread is started and the camera opened at the
        // preview's size if the surface exists; otherwise the listener is installed. Exceptions in
        // resume are swallowed without logging.
        try {
            super.onResume();
            AdsManager.getInstance(this).onResume();
            if (Constant.get_IntruderAccess() == 1) {
                CameraController.getInstance(Calculator.this).startBackgroundThread();
                if (previewTextView.isAvailable()) {
                    CameraController.getInstance(Calculator.this).openCamera(previewTextView.getWidth(), previewTextView.getHeight());
                } else {
                    previewTextView.setSurfaceTextureListener(CameraController.getInstance(Calculator.this).surfaceTextureListener);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Save current instance state
        resetAutoHide();
        // Only the state ordinal and the ASCII form of the expression are saved; onCreate rebuilds
        // everything else.
        bundle.putInt(CURRENT_STATE_KEY, currentState.ordinal());
        // we store the current expression in ASCII
        bundle.putString(CURRENT_EXPRESSION_KEY, textCipher.toAscii(formulaDisplay.getText().toString()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so legacy values are copied as soon as storage
        // permission appears.
        migrateLegacyPasswords();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any key, touch or trackball interaction calls resetAutoHide.
        resetAutoHide();
    }

    /**
     * Copies the primary password, second password, security question and answer from Constant
     * into the database pref table. It only fills keys that are still empty there, never
     * overwrites them, and runs only with both storage permissions granted.
     */
    public void migrateLegacyPasswords() {
        try {
            String tempCON_PASSWORD = PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password"));
            if (!Constant.get_Password().isEmpty() || !tempCON_PASSWORD.isEmpty()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    if (!Constant.get_Password().isEmpty()) {
                        if (PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).isEmpty()) {
                            PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", Constant.get_Password());
                        }
                    }

                    if (!Constant.get_Second_Password().isEmpty()) {
                        if (PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).isEmpty()) {
                            PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw", Constant.get_Second_Password());
                        }
                    }

                    if (!Constant.get_Security_Question().isEmpty()) {
                        if (PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question")).isEmpty()) {
                            PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question", Constant.get_Security_Question());
                        }
                    }

                    if (!Constant.get_Security_Answer().isEmpty()) {
                        if (PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer")).isEmpty()) {
                            PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer", Constant.get_Security_Answer());
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // The splash, onboarding and welcome path runs only when the block above throws. The
            // flag defaults to false, so the first such run gets the splash and onboarding.
            boolean firstRun = SharedPrefsUtil.getBoolean(Calculator.this, "firstRun", false);
            splashLayout.setVisibility(View.VISIBLE);

            if (firstRun) {
                // Already shown before, show the welcome screen
                setupWelcomeScreen();
                welcomeLayout.setVisibility(View.VISIBLE);
                Log.d(TAG, e.toString());
                return;
            }

            // Saved before the 5-second splash, so if the activity restarts during it, a later
            // failure goes straight to the welcome screen.
            SharedPrefsUtil.savePref(Calculator.this, "firstRun", true);

            int delay = 5000;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSplashLayout(Calculator.this).setVisibility(View.GONE);
                    showOnboarding(Calculator.this);
                    getOnBoardingLayout(Calculator.this).setVisibility(View.VISIBLE);
                    // The handler and the runnable are created here because
                    // updateOnboardingButtons reads both; the first refresh comes 500 ms later and
                    // keeps rescheduling itself.
                    setUiHandler(Calculator.this, new Handler());
                    setUpdateButtonsRunnable(Calculator.this, new Runnable() {
                        @Override
                        public void run() {
                            runButtonUpdate(Calculator.this);
                        }
                    });
                    getUiHandler(Calculator.this).postDelayed(getUpdateButtonsRunnable(Calculator.this), 500);
                    Log.d(TAG, e.toString());

                }
            }, delay);

        }
    }

    /**
     * With a stored primary PIN, outside second-account mode and confirmation, the entry is an
     * unlock attempt. Otherwise it is setup: the text must parse as an integer and be exactly four
     * characters long.
     */
    public final void submitPassword() {
        try {
            if (!PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).isEmpty() == true && secondAccountMode == false && getIntent().getStringExtra("constant_password") == null) {
                checkEnteredPassword();
                return;
            }

            // throws if the input is not numeric
            Integer.parseInt(formulaDisplay.getText().toString());

            // The length must be exactly 4: "123" and "12345" both show the same warning.
            if (formulaDisplay.getText().length() == 0) {
                Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
            } else if (formulaDisplay.getText().length() > 4) {
                Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
            } else if (formulaDisplay.getText().length() < 4) {
                Toast.makeText(this, digitErrorMessage, Toast.LENGTH_SHORT).show();
            } else {
                if (getIntent().getStringExtra("constant_password") != null) {
                    // Confirmation: a match saves the PIN, selects account 0 and shows the success
                    // dialog; a mismatch shows an error dialog tagged MSG_CLEAR_TEMP.
                    if (getIntent().getStringExtra("constant_password") != null && formulaDisplay.getText().toString().equals(getIntent().getStringExtra("constant_password"))) {
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", formulaDisplay.getText().toString());
                        Constant.CURRENT_ACCOUNT = 0;
                        showPasswordSetSuccess();
                    } else {
                        ResultDialogFragment.newInstance(
                                R.layout.dialog_password_result,
                                getString(R.string.password_error),
                                getString(R.string.password_not_much_previous),
                                MSG_CLEAR_TEMP,
                                0,
                                messageHandler
                        ).show(getSupportFragmentManager(), "dialogWarning");
                    }
                } else if (getIntent().getStringExtra("constant_second_passw") != null) {
                    // The second-account confirmation also enables the second account and selects
                    // account 1.
                    if (getIntent().getStringExtra("constant_second_passw") != null && formulaDisplay.getText().toString().equals(getIntent().getStringExtra("constant_second_passw"))) {
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw", formulaDisplay.getText().toString());
                        Constant.setSecondAccountEnabled(1);
                        Constant.CURRENT_ACCOUNT = 1;
                        showPasswordSetSuccess();
                    } else {
                        ResultDialogFragment.newInstance(
                                R.layout.dialog_password_result,
                                getString(R.string.password_error),
                                getString(R.string.password_not_much_previous),
                                MSG_CLEAR_TEMP,
                                0,
                                messageHandler
                        ).show(getSupportFragmentManager(), "dialogWarning");
                    }
                } else {
                    // First entry: the PIN goes to StartActivity in an extra, and this screen
                    // finishes.
                    Intent intent = new Intent(this, StartActivity.class);
                    if (!secondAccountMode) {
                        intent.putExtra("constant_password", formulaDisplay.getText().toString());
                    } else {
                        // A second-account PIN equal to the primary one is rejected with a
                        // warning, and the activity stays open.
                        if (formulaDisplay.getText().toString().equals(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")))) {
                            ResultDialogFragment.newInstance(
                                    R.layout.dialog_password_result,
                                    getString(R.string.warning),
                                    getString(R.string.use_other_than_password),
                                    MSG_CLEAR_TEMP,
                                    0,
                                    messageHandler
                            ).show(getSupportFragmentManager(), "dialogWarning");
                            return;
                        } else {
                            intent.putExtra("constant_second_passw", formulaDisplay.getText().toString());
                        }
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.just_numbers_avalible,Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Checks run in a fixed order: the two special code strings win over any password, then time
     * unlock, primary PIN, second-account PIN, and finally plain evaluation. A second block then
     * decides whether to start intruder capture.
     */
    public void checkEnteredPassword() {
        String enteredPassword = formulaDisplay.getText().toString();
        // In time-unlock mode the PIN is the current time: at 14:05 the expected entry is "1405".
        // It is computed once, so both blocks compare against the same minute.
        String timeNow = TimeUtils.formatTimestamp(Calendar.getInstance().getTimeInMillis(), "HHmm");

        if (enteredPassword.equals(getString(R.string.change_password_numbers))) {
            startActivity(new Intent(Calculator.this, SecurityQuestionAnswerActivity.class).putExtra("type", "forgot_pass"));
        } else if (enteredPassword.equals(getString(R.string.change_lock_type_numbers))) {
            showUnlockTypeDialog(getString(R.string.unlock_type));
        } else if (Constant.get_Pin_Type() == Constant.TIME_UNLOCK && enteredPassword.equals(timeNow)) {
            Constant.CURRENT_ACCOUNT = 0;
            proceedAfterUnlock();
        } else if (Constant.get_Pin_Type() == Constant.PASSWORD_UNLOCK
                && PrefsDao.getInstance()
                .getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).equalsIgnoreCase(enteredPassword)) {
            Constant.CURRENT_ACCOUNT = 0;
            proceedAfterUnlock();
        } else if (Constant.getSecondAccountEnabled() == 1
                && PrefsDao.getInstance()
                .getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).equalsIgnoreCase(enteredPassword)) {
            Constant.CURRENT_ACCOUNT = 1;
            proceedAfterUnlock();
        } else if (currentState == Calculator_State.INPUT
                && !enteredPassword.equals(timeNow)
                && !PrefsDao.getInstance()
                .getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).equalsIgnoreCase(enteredPassword)) {
            setCalculatorState(Calculator_State.EVALUATE);
            expressionFormatter.evaluate(formulaDisplay.getText(), this);
        }

        // Capture on a wrong PIN in password mode is skipped while the second account is enabled.
        // That is why a correct second-account PIN does not trigger it.
        if (Constant.get_Pin_Type() == Constant.PASSWORD_UNLOCK
                && !PrefsDao.getInstance()
                .getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).equalsIgnoreCase(enteredPassword)) {

            if (Calendar.getInstance().getTimeInMillis() - lastAttemptTime > 1000 && Constant.getSecondAccountEnabled() != 1) {

                if (!enteredPassword.isEmpty() && Constant.get_IntruderAccess() == 1) {
                    // Stopping before starting makes each counted failure begin a new service run.
                    if (isCameraServiceRunning()) stopIntruderCapture();
                    startIntruderCapture();
                } else if (isCameraServiceRunning()) stopIntruderCapture();
            }

        } else if (Constant.get_Pin_Type() == Constant.TIME_UNLOCK
                && !enteredPassword.equals(timeNow)
                && !(Constant.getSecondAccountEnabled() == 1 && PrefsDao.getInstance()
                .getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).equalsIgnoreCase(enteredPassword))
                && Calendar.getInstance().getTimeInMillis() - lastAttemptTime > 1000) {

            lastAttemptTime = Calendar.getInstance().getTimeInMillis();

            if (!enteredPassword.isEmpty() && Constant.get_IntruderAccess() == 1) {
                if (isCameraServiceRunning()) stopIntruderCapture();
                startIntruderCapture();
            } else if (isCameraServiceRunning()) stopIntruderCapture();

        }
    }

    /**
     * Without a stored security question, unlocking sends the user to add one and finishes.
     * Otherwise reminders are scheduled and home opens either directly (loading screen value 2) or
     * after an interstitial.
     */
    public void proceedAfterUnlock() {
        try {
            if (TextUtils.isEmpty(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question")))) {
                // no security question yet: ask the user to add one first
                startActivity(new Intent(Calculator.this, SecurityQuestionAnswerActivity.class).putExtra("type", "add"));
                finish();
                return;
            }
            Notification.setUpNotifyByString(this, getString(R.string.notifications_reminders));
            if (RemoteConfig.getLoadingScreen() == 2L) {
                openHome();
            } else {
                AdsManager.getInstance(this).showInterstitial(new Runnable() {
                    @Override
                    public void run() {
                        openHome();
                    }
                }, "1", "home");
            }
        } catch (Exception e) {
            // Any failure on this path shows the no-app-found toast.
            Toast.makeText(this, getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches by the service's class name. On recent Android versions getRunningServices lists
     * only the caller's own services, which is enough here because CameraService belongs to this
     * app.
     */
    public final boolean isCameraServiceRunning() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (CameraService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAuthSucceeded() {
        // Biometric success follows the same path as a correct PIN; CURRENT_ACCOUNT is not changed
        // here.
        proceedAfterUnlock();
    }

    @Override
    public void onAuthFailed() {

        // A failed fingerprint counts as an intruder attempt with no timing gate, unlike the PIN
        // path.
        if (Constant.get_IntruderAccess() == 1) {
            if (isCameraServiceRunning()) stopIntruderCapture();
            startIntruderCapture();
        } else if (isCameraServiceRunning()) stopIntruderCapture();

        Toast.makeText(getApplicationContext(), getString(R.string.biometric_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthError(int errorCode, CharSequence errString) {
        Toast.makeText(getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthHelp(int helpCode, CharSequence helpString) {
        Toast.makeText(getApplicationContext(), helpString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBiometricCancelled() {
        Toast.makeText(getApplicationContext(), getString(R.string.biometric_cancelled), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHardwareUnsupported() {
        // When biometrics are not possible, the unlock-type dialog lets the user pick another
        // method.
        showUnlockTypeDialog(getString(R.string.biometric_error_hardware_not_supported));
    }

    @Override
    public void onSdkUnsupported() {
        showUnlockTypeDialog(getString(R.string.biometric_error_sdk_not_supported));
    }

    @Override
    public void showPermissionNotGranted() {
        Toast.makeText(getApplicationContext(), getString(R.string.biometric_error_permission_not_granted), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFingerprintUnavailable() {
        showUnlockTypeDialog(getString(R.string.biometric_error_fingerprint_not_available));
    }

    /**
     * Does nothing on an empty formula; otherwise the deletion fires textWatcher and re-evaluates.
     */
    public final void deleteLastEditableChar() {
        Editable formula = formulaDisplay.getEditableText();
        int formulaLength = formula.length();
        if (formulaLength > 0) {
            formula.delete(formulaLength - 1, formulaLength);
        }
    }

    /**
     * In INPUT state the result, which may be empty, is just previewed. After equals, an error id
     * other than -1 shows the error, a non-empty result goes to the subclass, and an empty one
     * returns to INPUT.
     */
    @Override
    public void onCalculationResult(String formula, String result, int errorResourceId) {
        if (currentState == Calculator_State.INPUT) {
            resultDisplay.setText(result);
        } else if (errorResourceId != -1) {
            showResultError(errorResourceId);
        } else if (!TextUtils.isEmpty(result)) {
            showCalculationResult(result);
        } else {
            if (currentState == Calculator_State.EVALUATE) {
                // if there is no result to show, we need to go back to INPUT state.
                setCalculatorState(Calculator_State.INPUT);
            }
        }
        formulaDisplay.requestFocus();
    }

    /**
     * Does nothing when the state is unchanged. ERROR paints both displays and the status bar in
     * the error color and returns early; every other state restores the normal colors.
     */
    public void setCalculatorState(Calculator_State state) {
        if (currentState != state) {
            currentState = state;
            if (state != Calculator_State.RESULT && state != Calculator_State.ERROR) {
                deleteButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }
            if (state == Calculator_State.ERROR) {
                int errorColor = getResources().getColor(R.color.calculator_error_color);
                formulaDisplay.setTextColor(errorColor);
                resultDisplay.setTextColor(errorColor);
                CompatUtils.setStatusBarColorCompat(getWindow(), errorColor);
                return;
            }
            formulaDisplay.setTextColor(getResources().getColor(R.color.display_formula_text_color));
            resultDisplay.setTextColor(getResources().getColor(R.color.display_result_text_color));
            CompatUtils.setStatusBarColorCompat(getWindow(), getResources().getColor(R.color.pad_numeric_text_background_color));
        }
    }

    @Override
    public void animateDisplayText(TextView displayView, float newSize) {

        // Animate only while in INPUT state
        if (currentState == Calculator_State.INPUT) {

            // Compute text scale factor for pre- and post-animation text sizes
            float scale = newSize / displayView.getTextSize();
            float invScale = 1 - scale;

            // Compute eventual translations of the animating TextView
            // that keep it's center at the middle/right of the display
            float translationX = invScale * (displayView.getWidth() / 2.0f - displayView.getPaddingEnd());
            float translationY = invScale * (displayView.getHeight() / 2.0f - displayView.getPaddingBottom());

            // Animate text scaling and translation of the view
            AnimatorSet textAnimatorSet = new AnimatorSet();

            textAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(displayView, "scaleX", scale, 1.0f),
                    ObjectAnimator.ofFloat(displayView, "scaleY", scale, 1.0f),
                    ObjectAnimator.ofFloat(displayView, "translationX", translationX, 0.0f),
                    ObjectAnimator.ofFloat(displayView, "translationY", translationY, 0.0f));

            textAnimatorSet.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            textAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            textAnimatorSet.start();
        }
    }

    /**
     * An empty formula is left alone. Otherwise the clear button is flashed, or the delete button
     * if clear is hidden, and the formula is cleared only when the flash ends.
     */
    public final void clearWithAnimation() {
        if (!TextUtils.isEmpty(formulaDisplay.getText())) {
            // Flash the visible clear/delete button, then clear the formula
            View animate = (clearButton.getVisibility() == View.VISIBLE ? clearButton : deleteButton);
            animateFlash(animate, R.color.black, () -> clearFormula());
        }
    }

    /**
     * During live input the error just replaces the preview. After equals, the equals key flashes
     * in the error color first, and the ERROR state is entered when the flash ends.
     */
    public final void showResultError(final int errorId) {
        if (currentState != Calculator_State.EVALUATE) {
            resultDisplay.setText(errorId);
        } else {
            animateFlash(equalsButton, R.color.calculator_error_color, new AnimationEndCallback() {
                @Override
                public void onAnimationEnd() {
                    setCalculatorState(Calculator_State.ERROR);
                    resultDisplay.setText(errorId);
                }
            });
        }
    }

    public void showPasswordSetSuccess() {
        SecurityPromptDialogFragment.newInstance(R.layout.dialog_successfully_set_password, 2)
                .show(getSupportFragmentManager(), "dialogWarning");
    }

    /**
     * Called on back navigation, state saving and every user interaction.
     */
    public abstract void resetAutoHide();

    public abstract void showCalculationResult(String result);

    /**
     * Implementations must call callback at the end, or clearing and error display never finish.
     */
    public abstract void animateFlash(View viewToAnimate, int color, AnimationEndCallback callback);

    /**
     * Enters stage 1: the prompt asks for the current PIN, which appendDigit checks once four
     * digits are in.
     */
    public void setupChangePasswordMode() {
        linearLayoutPassword.setVisibility(View.VISIBLE);
        promptEditText.setVisibility(View.VISIBLE);
        passwordStage = 1;
        promptEditText.setText(R.string.please_enter_your_current_password);

        if (getIntent().getBooleanExtra("change_password", false)) {
            String currentPassword = PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password"));
            currentPassword.trim().isEmpty();
        } else if (getIntent().getBooleanExtra("change_second_password", false)) {
            String currentSecondPassword = PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw"));
            currentSecondPassword.isEmpty();
        }
    }

    /**
     * Called by appendDigit on the fourth digit, with the stored password of the account being
     * changed; isPrimaryAccount says which account the new PIN is for.
     */
    public void handlePasswordChangeStep(String currentPassword, boolean isPrimaryAccount) {
        if (passwordStage == 1) {
            // The right current PIN resets all input and moves to stage 2; a wrong one shows an
            // error dialog tagged MSG_CLEAR_TEMP.
            if (currentPassword.equals(currentInput)) {
                currentInput = "";
                firstEntry = "";
                previousInput = "";
                firstDigitBox.setText("");
                secondDigitBox.setText("");
                thirdDigitBox.setText("");
                fourthDigitBox.setText("");
                passwordStage = 2;
                promptEditText.setText(R.string.enter_new_password);
            } else {
                ResultDialogFragment.newInstance(
                        R.layout.change_password_dialogs,
                        getString(R.string.current_password_wrong),
                        getString(R.string.your_current_pw_wrong),
                        MSG_CLEAR_TEMP,
                        0,
                        messageHandler
                ).show(getSupportFragmentManager(), "dialogWarning");
            }

        } else if (passwordStage == 2) {

            // The new PIN may not equal the current one, and it may not equal the other account's
            // password.
            if (currentPassword.equals(currentInput)) {
                ResultDialogFragment.newInstance(
                        R.layout.change_password_dialogs,
                        getString(R.string.warning),
                        getString(R.string.use_other_password),
                        MSG_CLEAR_TEMP,
                        0,
                        messageHandler
                ).show(getSupportFragmentManager(), "dialogWarning");
            } else {
                // The typed PIN, with a foreground color span over all of it, is inserted into the
                // confirmation message via getString formatting.
                SpannableString spannableString = new SpannableString(currentInput);
                spannableString.setSpan(new ForegroundColorSpan(-65536), 0, spannableString.length(), 0);

                if (isPrimaryAccount) {
                    String currentPrimaryPassword = PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw"));
                    if (!currentInput.equals(currentPrimaryPassword)) {
                        // Accepting this dialog's MSG_CONFIRM_PROMPT moves to stage 3 and stores
                        // currentInput as firstEntry.
                        ResultDialogFragment.newInstance(
                                R.layout.change_password_dialogs,
                                getString(R.string.confirm_password),
                                getString(R.string.entered_password ,spannableString),
                                MSG_CONFIRM_PROMPT,
                                0,
                                messageHandler
                        ).show(getSupportFragmentManager(), "dialogWarning");
                        return;
                    }
                    ResultDialogFragment.newInstance(
                            R.layout.change_password_dialogs,
                            getString(R.string.warning),
                            getString(R.string.use_other_than_password),
                            MSG_CLEAR_TEMP,
                            0,
                            messageHandler
                    ).show(getSupportFragmentManager(), "dialogWarning");

                } else if (!currentInput.equals(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")))) {
                    ResultDialogFragment.newInstance(
                            R.layout.change_password_dialogs,
                            getString(R.string.confirm_password),
                            getString(R.string.entered_password ,spannableString),
                            MSG_CONFIRM_PROMPT,
                            0,
                            messageHandler
                    ).show(getSupportFragmentManager(), "dialogWarning");

                } else {
                    ResultDialogFragment.newInstance(
                            R.layout.change_password_dialogs,
                            getString(R.string.warning),
                            getString(R.string.use_other_than_password),
                            MSG_CLEAR_TEMP,
                            0,
                            messageHandler
                    ).show(getSupportFragmentManager(), "dialogWarning");
                }
            }
        } else if (passwordStage == 3) {
            // A matching repeat is saved under the account's key, guarded by the same
            // other-account check as stage 2, and the success dialog follows. A mismatch returns
            // to stage 2 through MSG_NEW_PASSWORD_PROMPT.
            if (firstEntry.equals(currentInput)) {
                firstEntry = currentInput;
                if (isPrimaryAccount) {
                    if (!firstEntry.equals(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")))) {
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", firstEntry);
                    }
                } else {
                    if (!firstEntry.equals(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")))) {
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw", firstEntry);
                    }
                }
                ResultDialogFragment.newInstance(
                        R.layout.dialog_successfully_set_password,
                        getString(R.string.success),
                        getString(R.string.password_has_been_set_successfully),
                        MSG_CONFIRM_PROMPT,
                        1,
                        messageHandler
                ).show(getSupportFragmentManager(), "dialogWarning");
                return;
            }
            ResultDialogFragment.newInstance(
                    R.layout.change_password_dialogs,
                    getString(R.string.password_error),
                    getString(R.string.password_not_much_previous),
                    MSG_NEW_PASSWORD_PROMPT,
                    0,
                    messageHandler
            ).show(getSupportFragmentManager(), "dialogWarning");
        }
    }

    /**
     * The digit goes into the first empty box, where a single space also counts as empty. With
     * boxes "1","2","","" and digit 7, the third box gets 7 and currentInput becomes "127"; once
     * all four are full, further digits are ignored.
     */
    public void appendDigit(String digit) {
        if (!firstDigitBox.getText().toString().equals(" ") && !firstDigitBox.getText().toString().equals("")) {
            if (!secondDigitBox.getText().toString().equals(" ") && !secondDigitBox.getText().toString().equals("")) {
                if (!thirdDigitBox.getText().toString().equals(" ") && !thirdDigitBox.getText().toString().equals("")) {
                    if (fourthDigitBox.getText().toString().equals(" ") || fourthDigitBox.getText().toString().equals("")) {
                        fourthDigitBox.setText(digit);
                        currentInput = currentInput + digit;

                        // handle 4th digit accordingly
                        if (getIntent().getBooleanExtra("change_password", false)) {
                            handlePasswordChangeStep(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")), true);
                        } else if (getIntent().getBooleanExtra("change_second_password", false)) {
                            handlePasswordChangeStep(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")), false);
                        }
                    }
                } else {
                    thirdDigitBox.setText(digit);
                    currentInput = currentInput + digit;

                }
            } else {
                secondDigitBox.setText(digit);
                currentInput = currentInput + digit;

            }
        } else {
            firstDigitBox.setText(digit);
            currentInput = currentInput + digit;


        }
    }

    public final void appendNumber(int digit) {
        appendDigit(digit + "");
    }

    /**
     * Null and empty input come back unchanged; "123" becomes "12".
     */
    public String removeLastChar(String input) {
        if (input != null && input.length() > 0) {
            input = input.substring(0, input.length() - 1);
        }
        return input;
    }

    /**
     * The runtime request exists only from Android M. Its code 1000 is handled in
     * onRequestPermissionsResult; with the camera already granted nothing happens.
     */
    public void requestCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                }
                return;
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public void requestStoragePermissions() {
        try {
            // From Android R, all-files access is granted in system settings. The package-specific
            // screen is tried first, then the general one if that launch throws; both report back
            // to onActivityResult with 2296.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent, 2296);
                    return;
                } catch (Exception e) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    startActivityForResult(intent2, 2296);
                    return;
                }
            }
            // Before R, the request is made only if one of read, write or camera is still missing;
            // results come back under REQUEST_STORAGE_PERMISSION.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, Constant.REQUEST_STORAGE_PERMISSION);
            }
        } catch (Exception e2) {
            Log.d(TAG, e2.toString());
        }
    }

    // show initial welcome screen and provide next flow
    public void setupWelcomeScreen() {
        // The start button moves on to StartActivity only once access is in place: all-files
        // manager from R, or camera plus read and write before R. Otherwise it triggers the
        // storage request.
        Button button = findViewById(R.id.start_to_use);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("CLICKED", "onClick: checking");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        startActivity(new Intent(Calculator.this, StartActivity.class));
                        finish();
                    } else {
                        requestStoragePermissions();
                    }
                } else if (checkStartupPermissions(Calculator.this)) {
                    startActivity(new Intent(Calculator.this, StartActivity.class));
                    finish();
                } else {
                    requestStoragePermissions();
                }
            }
        });

        ImageView imageView = findViewById(R.id.welcome_img);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();

        imageView.setLayoutParams(params);


    }

    /**
     * The chosen list index is stored directly as the pin type, so the order of
     * R.array.type_unlock must match the values of Constant's unlock types. The one-element array
     * lets the anonymous listeners update the selection, which starts at index 0.
     */
    public void showUnlockTypeDialog(String string) {
        final int[] currentType = {0};
        new AlertDialog.Builder(this)
                .setTitle(string)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentType[0] != Constant.FINGER_UNLOCK) {
                            Constant.set_Pin_Type(currentType[0]);
                        } else {
                            Constant.set_Pin_Type(currentType[0]);
                        }
                        // Logs the choice as a settings event named after the chosen index.
                        FirebaseConstants.getInstance().log_Settings_Event("lock_type_" + currentType[0], "lock_type_" + currentType[0]);
                    }
                })
                .setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setSingleChoiceItems(getResources().getStringArray(R.array.type_unlock), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        currentType[0] = which;
                        Log.d(TAG, String.valueOf(which));
                    }
                }).show();
    }

    /**
     * Three pages on a legacy FragmentPagerAdapter backed by platform fragments; any other
     * position falls back to the first page. Skip, or Next on the last page, ends onboarding in
     * the welcome screen.
     */
    public final void setupOnboarding() {
        // Set up the ViewPager with its adapter
        androidx.legacy.app.FragmentPagerAdapter pagerAdapter = new androidx.legacy.app.FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public int getCount() {
                return 3; // Number of onboarding screens
            }

            @Override
            public Fragment getItem(int position) {
                // Return the appropriate onboarding fragment based on the position
                switch (position) {
                    case 0:

                        return new OnboardingFragment1();
                    case 1:

                        return new OnboardingFragment2();
                    case 2:

                        return new OnboardingFragment3();
                    default:
                        return new OnboardingFragment1();
                }
            }

        };

        onboardingPager.setAdapter(pagerAdapter);

        // Setup the dots indicator
        dotsIndicator.setViewPager(onboardingPager);

        // Button listeners
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip onboarding and go to the welcome screen
                finishOnboarding(Calculator.this);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the last page because getCount returns 3; updateOnboardingButtons
                // uses the same index for its labels.
                if (getOnboardingPager(Calculator.this).getCurrentItem() == 2) {
                    // Last onboarding screen
                    finishOnboarding(Calculator.this);
                } else {
                    // Move to the next onboarding screen
                    getOnboardingPager(Calculator.this).setCurrentItem(getOnboardingPager(Calculator.this).getCurrentItem() + 1, true);
                }
            }
        });
    }

    /**
     * INPUT is live typing with a preview, EVALUATE follows equals, RESULT and ERROR show
     * outcomes. The ordinal of each constant is what the saved state stores.
     */
    public enum Calculator_State {INPUT, EVALUATE, RESULT, ERROR}
}
