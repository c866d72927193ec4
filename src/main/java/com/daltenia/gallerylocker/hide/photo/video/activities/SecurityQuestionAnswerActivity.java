/*
 * Lets the user pick a security question from a spinner and type an answer, with behaviour chosen
 * by the "type" intent extra: "change" preloads the stored pair and re-saves it, "forgot_pass"
 * checks the input against the stored pair and then shows the stored passwords in a dialog, and
 * any other value, or none, saves the pair. onCreate calls initViews before setupListeners, since
 * the listeners use the views found there. The pair lives in PrefsDao on DatabaseHelper's writable
 * database under the keys constant_question and constant_answer, and finishSetup decides whether
 * the screen closes or hands over to the home screen.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.database.DatabaseHelper;
import app.database.PrefsDao;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.Notification;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;

import androidx.core.content.ContextCompat;

import dialog.PasswordDialog;

public class SecurityQuestionAnswerActivity extends BaseActivity {
    public static final String TAG = "com.daltenia.gallerylocker.hide.photo.video.activities.SecurityQuestionAnswerActivity";
    /**
     * Index into strQuestions of the stored question, found by the loop in setupListeners and read
     * later by SelectQuestionRunnable.
     */
    public int selectedIndex;
    /**
     * Text of the spinner item last reported by the item-selected listener; it stays null until
     * the spinner reports a selection, which the submit handler checks first.
     */
    public String selectedQuestion;
    /**
     * Value of the "type" extra; null when the intent has no extras, and then the submit handler
     * takes the plain save path.
     */
    public String actionType;
    public Button btnSubmit;
    public EditText etAnswer;
    public ConstraintLayout main_const;
    /**
     * Closes this activity when it receives a message whose what is 1; it is passed to the
     * password dialog in the forgot_pass path.
     */
    public Handler handler;
    public Spinner spinQuestions;
    public ToolbarTitle toolbar;
    /**
     * Filled only in "change" mode, from the same array resource that populates the spinner, so
     * its indices match spinner positions.
     */
    public String[] strQuestions;
    public String savedQuestion;

    /**
     * Sets RESULT_OK first so the caller gets it on every path. For "change" it only closes the
     * screen; for "add" it sets up the reminder notification, resets Constant.CURRENT_ACCOUNT to 0
     * and opens NewHomeActivity with where=0 and CALCULATOR=true before closing; for any other
     * type, including null, it only sets the result and the screen stays open.
     */
    public void finishSetup() {
        setResult(RESULT_OK, new Intent());
        if (this.actionType != null && this.actionType.equals("change")) {
            finish();
            return;
        }
        if (this.actionType != null && this.actionType.equals("add")) {
            Notification.setUpNotifyByString(this, getString(R.string.notifications_reminders));
            Intent intent = new Intent(this, NewHomeActivity.class);
            intent.putExtra("where", 0);
            intent.putExtra("CALCULATOR", true);
            Constant.CURRENT_ACCOUNT = 0;
            startActivity(intent);
            finish();
        }
    }

    public final void initViews() {
        this.btnSubmit = findViewById(R.id.btn_submit);
        this.etAnswer = findViewById(R.id.et_answer);
        this.spinQuestions = findViewById(R.id.spin_questions);
        this.toolbar = findViewById(R.id.toolbar);
        this.main_const = findViewById(R.id.main_const);
        // The spinner adapter uses R.array.questions, the array setupListeners searches for the
        // saved question, so a matched index selects the same text.
        this.spinQuestions.setAdapter(new ArrayAdapter(this, R.layout.my_spinner, getResources().getStringArray(R.array.questions)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up button closes the screen; the item is still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Selects the saved question in the spinner once it has been laid out
    public class SelectQuestionRunnable implements Runnable {
        @Override
        public void run() {
            // Reads selectedIndex when the runnable runs, not when it was posted.
            SecurityQuestionAnswerActivity.this.spinQuestions.setSelection(SecurityQuestionAnswerActivity.this.selectedIndex);
        }
    }

    public final void setupListeners() {
        // actionType is read first because the "change" branch at the end of this method depends
        // on it.
        if (getIntent().getExtras() != null) {
            this.actionType = getIntent().getStringExtra("type");
        }
        this.etAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                BaseUtils.getInstance().showKeyboard(SecurityQuestionAnswerActivity.this.etAnswer, SecurityQuestionAnswerActivity.this);
                SecurityQuestionAnswerActivity.this.etAnswer.requestFocus();
                SecurityQuestionAnswerActivity.this.btnSubmit.requestFocus();
                return false;
            }
        });
        this.spinQuestions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the item text, which the submit handler compares with the placeholder
                // text and, in forgot_pass mode, with the stored question.
                SecurityQuestionAnswerActivity.this.selectedQuestion = adapterView.getItemAtPosition(position).toString();
            }
        });
        if (this.actionType != null && this.actionType.equals("change")) {
            // In change mode the stored question and answer are loaded, and the answer is shown in
            // the field for editing.
            this.strQuestions = getResources().getStringArray(R.array.questions);
            this.savedQuestion = PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question"));
            this.etAnswer.setText(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer")));
            // selectedIndex is set before each comparison, so with five questions and the stored
            // one at position 2 the post happens with index 2; with no match the loop ends with
            // selectedIndex at 4 and nothing is posted. An empty array leaves selectedIndex
            // unchanged.
            int i = 0;
            while (true) {
                String[] strArr = this.strQuestions;
                if (i >= strArr.length) {
                    return;
                }
                this.selectedIndex = i;
                if (this.savedQuestion.equals(strArr[i])) {
                    // Posting defers setSelection to the spinner's message queue instead of
                    // calling it during onCreate.
                    this.spinQuestions.post(new SelectQuestionRunnable());
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_black));
        setContentView(R.layout.activity_security_question);
        initViews();
        setupListeners();
        // Both branches return false; only what == 1 closes the activity.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what != 1) {
                    return false;
                }
                SecurityQuestionAnswerActivity.this.finish();
                return false;
            }
        });
        // Tapping the background hides the keyboard.
        this.main_const.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseUtils.getInstance().hideKeyboard(SecurityQuestionAnswerActivity.this, SecurityQuestionAnswerActivity.this.etAnswer);
            }
        });
        ((GradientDrawable) this.btnSubmit.getBackground()).setColor(Constant.get_Theme_Color());
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("CHECKIN", "onClick:----");
                ((InputMethodManager) SecurityQuestionAnswerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SecurityQuestionAnswerActivity.this.main_const.getWindowToken(), 0);
                // Checks run in order, null selection, placeholder text, empty answer, and each
                // failure shows a toast and stops. The answer check is not trimmed, so an answer
                // of only spaces passes it and is saved as an empty string after trim().
                if (SecurityQuestionAnswerActivity.this.selectedQuestion == null) {
                    Log.e("CHECKIN", "onClick: --1");
                    Toast.makeText(SecurityQuestionAnswerActivity.this, R.string.please_select_security_question, Toast.LENGTH_SHORT).show();
                } else if (SecurityQuestionAnswerActivity.this.selectedQuestion.equals("Select Your Question")) {
                    Log.e("CHECKIN", "onClick: --2");
                    Toast.makeText(SecurityQuestionAnswerActivity.this, R.string.please_select_security_question, Toast.LENGTH_SHORT).show();
                } else if (SecurityQuestionAnswerActivity.this.etAnswer.getText().toString().isEmpty()) {
                    Log.e("CHECKIN", "onClick: --3");
                    Toast.makeText(SecurityQuestionAnswerActivity.this, R.string.please_enter_security_answer, Toast.LENGTH_SHORT).show();
                } else {
                    // In change mode the save and finishSetup run inside the runnable handed to
                    // AdsManager.showInterstitial, so they happen only when AdsManager runs it;
                    // the return keeps the other branches from running.
                    if (SecurityQuestionAnswerActivity.this.actionType != null && SecurityQuestionAnswerActivity.this.actionType.equals("change")) {
                        Log.e("CHECKIN", "onClick: --4");
                        AdsManager.getInstance(SecurityQuestionAnswerActivity.this).showInterstitial(new Runnable() {
                            @Override
                            public void run() {
                                PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question", SecurityQuestionAnswerActivity.this.selectedQuestion);
                                PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer", SecurityQuestionAnswerActivity.this.etAnswer.getText().toString().trim());
                                SecurityQuestionAnswerActivity.this.finishSetup();
                            }
                        }, "19", "change_sec_question");
                        return;
                    }
                    if (SecurityQuestionAnswerActivity.this.actionType != null && SecurityQuestionAnswerActivity.this.actionType.equals("forgot_pass")) {
                        // Forgot-password mode compares the chosen question with the stored one
                        // ignoring case, then the typed answer, untrimmed, with the stored answer
                        // ignoring case; a stored "blue" matches "Blue" but not "blue ", because
                        // the trailing space was trimmed only when saving.
                        if (!SecurityQuestionAnswerActivity.this.selectedQuestion.equalsIgnoreCase(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question")))) {
                            Log.e("CHECKIN", "onClick: --6");
                            Toast.makeText(SecurityQuestionAnswerActivity.this, R.string.security_question_incorrect, Toast.LENGTH_SHORT).show();
                        } else if (SecurityQuestionAnswerActivity.this.etAnswer.getText().toString().equalsIgnoreCase(PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer")))) {
                            Log.e("CHECKIN", "onClick: --7");
                            AdsManager.getInstance(SecurityQuestionAnswerActivity.this).showInterstitial(new Runnable() {
                                @Override
                                public void run() {
                                    DialogFragment passwordDialog = null;
                                    try {
                                        // The dialog gets the main password message, the fake
                                        // password message or an empty string when
                                        // constant_second_passw is empty, and handler, whose
                                        // message 1 finishes this activity.
                                        passwordDialog = PasswordDialog.newInstance(R.layout.dialog_security_question,
                                                SecurityQuestionAnswerActivity.this.getString(R.string.your_main_pw_is,
                                                        PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password"))),
                                                PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).isEmpty()
                                                        ? ""
                                                        : SecurityQuestionAnswerActivity.this.getString(R.string.your_fake_pw_is,
                                                                PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw"))),
                                                SecurityQuestionAnswerActivity.this.handler);
                                        passwordDialog.show(SecurityQuestionAnswerActivity.this.getSupportFragmentManager(), "dialogWarning");
                                    } catch (Exception e) {
                                        // If building or showing the dialog throws, the exception
                                        // is logged and, when the dialog object exists, it is
                                        // added through a transaction that allows state loss.
                                        Log.d(SecurityQuestionAnswerActivity.TAG, e.toString());
                                        if (passwordDialog != null) {
                                            SecurityQuestionAnswerActivity.this.getSupportFragmentManager().beginTransaction()
                                                    .add(passwordDialog, "dialogWarning").commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }, "20", "forgot_password");
                        } else {
                            Log.e("CHECKIN", "onClick: --8");
                            Toast.makeText(SecurityQuestionAnswerActivity.this, R.string.security_question_incorrect, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other type, including "add" and null, saves the pair at once and
                        // calls finishSetup, which closes the screen only for "add".
                        Log.e("CHECKIN", "onClick: --5");
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question", SecurityQuestionAnswerActivity.this.selectedQuestion);
                        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_answer", SecurityQuestionAnswerActivity.this.etAnswer.getText().toString().trim());
                        SecurityQuestionAnswerActivity.this.finishSetup();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to AdsManager after the superclass call.
        AdsManager.getInstance(this).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsManager.getInstance(this).onResume();
    }
}
