/*
 * Builds a payment form around an operator's field layout and drives a two-step signed payment: a
 * check request, then the payment itself. The pay button first validates required fields, then
 * shows a confirmation dialog. On acceptance, sendAcceptPayment posts the signed check message,
 * and AcceptPaymentListener calls sendPayment on success. Both messages come from one cached
 * parameter map tied to the current session id. PaymentRequestListener reads sessionId,
 * processingId, historyInfo and the payment date to record the transaction. setOperator and
 * setFormLayout must be called before the view is created, since buildForm reads both.
 */
package com.vallavik.mobile.view.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.ResponseParser;
import com.vallavik.mobile.model.application.HistoryInfo;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.operator.Field;
import com.vallavik.mobile.model.operator.Operator;
import com.vallavik.mobile.model.operator.Processor;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.mobile.network.request.PaymentRequest;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;
import com.octo.android.robospice.SpiceManager;
import com.cyratro.widgets.MaskedEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContextSingleton;
import roboguice.inject.InjectView;

@ContextSingleton
public class PaymentFragment extends ActionBarFragment {

    /**
     * Child index of formLayout that gets focus instead of child 1 when the first input is locked
     * to a preset number.
     */
    private static final int SECOND_INPUT_INDEX = 3;

    @Inject
    Context context;

    @Inject
    StorageController keyCardProvider;

    @InjectView(R.id.paymentLinearLayout)
    private ScrollView paymentScroll;


    @InjectView(R.id.buttonPayment)
    private Button payButton;

    @Inject
    CryptoController signer;

    @Inject
    private FormHelper paymentHelper;

    @Inject
    private FragmentManager fragmentManager;

    @Inject
    private ValidateDialogFragment validateDialog;

    /**
     * Supplied through setFormLayout. buildForm appends the amount and comment views only while it
     * has no parent, so a recreated view reuses the populated layout rather than adding the views
     * again.
     */
    LinearLayout formLayout;

    Operator operator;

    private EditText amountField;

    private KeyCard keyCard;

    /**
     * Sent as SESSION and package-private so both listeners can record it. Each newSession call
     * replaces it.
     */
    String sessionId;

    /**
     * Set to the app version in startNewSession and passed with every PaymentRequest built by this
     * fragment.
     */
    private String requestId;

    /**
     * Filled lazily by getPaymentDate and cleared by newSession, so the payment message and the
     * saved transaction share one timestamp per session.
     */
    private String paymentDate;

    private EditText commentField;

    /**
     * When non-empty, focusFirstField copies it into the first input and locks that input.
     * onDestroyView clears it, so it applies to one view only.
     */
    private String presetNumber;


    final Logger logger = LoggerFactory.getLogger(PaymentFragment.class);

    /**
     * Tied to the fragment's lifecycle: it is started in onStart and told to stop in onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(NetworkSpiceService.class);

    /**
     * Feeds ResponseParser.createRequestId in newSession. buildAcceptMessage increments it after
     * each check message, so the next session id comes from a new value.
     */
    private int sessionCounter = 1;

    /**
     * Cached parameters shared by the check and payment messages. When it is null or empty,
     * getBaseParams rebuilds it from the key card and the form; the listeners null it to force
     * that rebuild.
     */
    Map<String, String> requestParams = null;
    /**
     * Filled by saveHistory while the payment message is built; PaymentRequestListener reads it to
     * create the Transaction.
     */
    HistoryInfo historyInfo;
    /**
     * Auth code from a successful check reply. AcceptPaymentListener sets it and it is stored with
     * the transaction.
     */
    String processingId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildForm();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
    }


    private void buildForm() {

        RoboSherlockFragmentActivity activity = (RoboSherlockFragmentActivity) this.context;
        showActionBar(activity);

        logger.info("operator id selected : {} ", operator.getId());
        // startNewSession flips the button twice, once itself and once in newSession, so the
        // button's enabled state is left as it was. It does set sessionId and requestId before the
        // form can be used.
        startNewSession();

        // A layout with no parent has not been populated yet, so the amount and comment views are
        // appended once. A layout still attached to an earlier ScrollView is detached first,
        // because a View can have only one parent and addView would throw otherwise.
        if (formLayout.getParent() == null) {
            formLayout.setOrientation(LinearLayout.VERTICAL);
            FontFaceTextView amount = new FontFaceTextView(context);
            amount.setText(getString(R.string.amount) + " " + getString(paymentHelper.getCurrencyCode()));
            formLayout.addView(amount);
            //adding amount field
            TableLayout.LayoutParams params = new TableLayout.LayoutParams();
            params.setMargins(0, 10, 0, 0);

            setAmountField(new MaskedEditText(context));
            getAmountField().setLayoutParams(params);
            // Decimal numeric input; buildAmountParams sends this field's raw text as both AMOUNT
            // and AMOUNT_ALL.
            getAmountField().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
            getAmountField().setEllipsize(TextUtils.TruncateAt.END);
            getAmountField().setHint("0.00");

            formLayout.addView(getAmountField());

            FontFaceTextView comment = new FontFaceTextView(context);
            comment.setText(R.string.comment);
            formLayout.addView(comment);

            //adding comment field
            commentField = new EditText(context);
            commentField.setLayoutParams(params);
            commentField.setInputType(InputType.TYPE_CLASS_TEXT);
            // The comment is capped at 64 characters. It is a plain EditText, not a
            // MaskedEditText, so findEmptyFields never reports it.
            commentField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
            formLayout.addView(commentField);
            paymentScroll.addView(formLayout);
        } else {
            ScrollView parent = (ScrollView) formLayout.getParent();
            parent.removeView(formLayout);
            paymentScroll.addView(formLayout);
        }

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an unsupported processor type the click only shows a toast and leaves the
                // button untouched.
                if (isProcessorSupported()) {
                    // A disabled button receives no clicks, so this flip disables it while a
                    // dialog is open; onDialogDismissed flips it again.
                    toggleButtonEnabled();
                    List<String> emptyFields = findEmptyFields(formLayout);
                    if (!emptyFields.isEmpty()) {
                        showEmptyFields(emptyFields);
                    } else {
                        showInvoiceDialog();
                    }

                }
            }
        });

        focusFirstField(formLayout, operator);
        paymentHelper.toggleSoftKeyboard();
    }

    /**
     * Starts the check step of the payment. On a verified, error-free reply, AcceptPaymentListener
     * continues with sendPayment.
     */
    public void onInvoiceAccepted() {
        logger.debug("Invoice accepted, make a payment");
        sendAcceptPayment();
    }

    public void onDialogDismissed() {
        toggleButtonEnabled();
    }

    /**
     * Flips rather than sets, so the result depends on how many calls came before. Pay clicks,
     * onDialogDismissed, startNewSession and every newSession call each flip it once.
     */
    final void toggleButtonEnabled() {
        payButton.setEnabled(!payButton.isEnabled());
    }


    @Override
    public void onDestroyView() {
        paymentHelper.toggleSoftKeyboard();
        presetNumber = null;
        super.onDestroyView();
    }

    final void showInvoiceDialog() {
        paymentHelper.toggleSoftKeyboard();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        validateDialog.setFieldValues(buildInvoiceMessage(formLayout));
        validateDialog.show(ft, "dialog");
    }

    private void showEmptyFields(List<String> emptyFields) {
        paymentHelper.toggleSoftKeyboard();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        validateDialog.setEmptyFields(emptyFields);
        validateDialog.show(ft, "dialog");
    }


    /**
     * Walks the visible children in order and remembers the text of the last FontFaceTextView as
     * the current field name. A visible, required MaskedEditText with empty unmasked text adds
     * that name: a label "Account" followed by such a field yields ["Account"]. A required field
     * with no label before it adds null, and hidden children are skipped.
     */
    private List<String> findEmptyFields(LinearLayout parent) {
        List<String> emptyFields = new ArrayList<String>();
        int count = parent.getChildCount();
        String fieldName = null;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child.isShown()) {
                if (child instanceof FontFaceTextView) {
                    FontFaceTextView text = (FontFaceTextView) child;
                    fieldName = text.getText().toString();
                } else if (child instanceof MaskedEditText) {
                    MaskedEditText editField = (MaskedEditText) child;
                    if (TextUtils.isEmpty(editField.getUnmaskedText()) && editField.getRequired()) {
                        logger.debug("find empty field {} ", fieldName);
                        emptyFields.add(fieldName);
                    }
                }
            }
        }
        logger.debug("empty fields {}", emptyFields);
        return emptyFields;
    }


    /**
     * Pairs labels with entries by position. Visible TextViews (EditText included, as a subclass)
     * at even child indexes become keys and those at odd indexes become values, while a visible
     * Spinner adds its selected label as a value. Keys and values are matched in order, so a child
     * 0 reading "Amount" and a child 1 holding "10.00" give "Amount :" -> "10.00". The
     * LinkedHashMap keeps form order, and a repeated label keeps its last value.
     */
    private Map<String, String> buildInvoiceMessage(LinearLayout parent) {
        Map<String, String> message = new LinkedHashMap<String, String>();

        List<String> keys = new ArrayList<String>();
        List<String> values = new ArrayList<String>();

        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child.isShown()) {
                if (child instanceof TextView) {
                    TextView text = (TextView) child;
                    if (i % 2 == 0) {
                        keys.add(text.getText().toString());
                    } else {
                        values.add(text.getText().toString());
                    }
                } else if (child instanceof Spinner) {
                    Spinner spinner = (Spinner) child;
                    Field.EnumField enumField = (Field.EnumField) spinner.getSelectedItem();
                    if (enumField != null) {
                        values.add(enumField.getLabel());
                    }
                }
            }
        }

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = values.get(i);
            message.put(key + " :", value);
        }
        logger.debug("invoice message {}", message);
        return message;
    }


    /**
     * For operator ids 88888, 88889 and 88810 with a non-empty preset number, the first input is
     * filled and locked and focus moves to child SECOND_INPUT_INDEX. Otherwise the first input (child 1)
     * gets focus. Null operator: nothing is focused.
     */
    private void focusFirstField(LinearLayout parent, Operator operator) {

        if (operator != null) {
            int id = operator.getId();

            if ((id == 88888
                    || id == 88889
                    || id == 88810)
                    && presetNumber != null
                    && !presetNumber.equals("")) {
                MaskedEditText maskedEditText = (MaskedEditText) parent.getChildAt(1);
                maskedEditText.setEnabled(false);
                maskedEditText.setMaskedText(presetNumber);
                View element = parent.getChildAt(SECOND_INPUT_INDEX);
                element.requestFocusFromTouch();
            } else {
                View element = parent.getChildAt(1);
                element.requestFocusFromTouch();
            }
        }
    }

    /**
     * Runs once per built view: it opens a session and fixes requestId to the app version for all
     * requests sent from this view.
     */
    private void startNewSession() {

        toggleButtonEnabled();
        newSession();
        requestId = paymentHelper.getAppVersion();

    }


    /**
     * Starts a fresh attempt with a new session id from sessionCounter. It also clears the date,
     * so getPaymentDate stamps anew, and empties the parameter map, so getBaseParams rebuilds it
     * with the new SESSION. It also flips the pay button once.
     */
    final void newSession() {

        sessionId = ResponseParser.createRequestId(sessionCounter);
        setPaymentDate(null);
        if (requestParams != null) {
            requestParams.clear();
        }
        logger.debug("new session is : {}", sessionId);

        toggleButtonEnabled();
    }


    final boolean isProcessorSupported() {

        boolean result = true;
        Processor processor = operator.getProcessor();
        // "multistage" and "vallavik_pin" processors are rejected here and skipped again in
        // sendAcceptPayment.
        if (processor.getType().equals("multistage")) {
            Toast.makeText(context, context.getString(R.string.multiStageNotAvailable), Toast.LENGTH_LONG).show();
            result = false;
        } else if (processor.getType().equals("vallavik_pin")) {
            Toast.makeText(context, context.getString(R.string.pinNotAvailable), Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }

    private void sendAcceptPayment() {

        ((RoboSherlockFragmentActivity) context).setSupportProgressBarIndeterminateVisibility(true);

        Processor processor = operator.getProcessor();
        Processor.RequestGroup requests = processor.getRequest();
        if (!processor.getType().equals("multistage") && !processor.getType().equals("vallavik_pin")) {
            String url = requests.getCheck().getUrl();
            logger.debug("check payment url : {}", url);
            // Java evaluates arguments left to right, so buildAcceptMessage runs first. When the
            // map is rebuilt, it loads keyCard through buildKeyCardParams before keyCard is read
            // for this same PaymentRequest.
            PaymentRequest paymentRequest = new PaymentRequest(url, buildAcceptMessage(), keyCard, requestId);
            spiceManager.execute(paymentRequest, new AcceptPaymentListener(this));
        }

    }


    /**
     * Second step, run after a verified check reply: it reuses the cached parameters, so SESSION
     * is unchanged, and adds DATE and PAY_TOOL. As in sendAcceptPayment, the message argument is
     * built before keyCard is read.
     */
    final void sendPayment() {
        String url = operator.getProcessor().getRequest().getPayment().getUrl();
        logger.debug("payment url : {}", url);
        PaymentRequest paymentRequest = new PaymentRequest(url, buildPaymentMessage(), keyCard, requestId);
        spiceManager.execute(paymentRequest, new PaymentRequestListener(this));
    }

    @Override
    public void onStart() {
        // The manager is started before the fragment starts, so requests can be executed for as
        // long as the fragment is visible.
        spiceManager.start(context);
        super.onStart();
    }


    @Override
    public void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }


    private String buildMultiStageMessage() {

        Map<String, String> requestParams = getBaseParams();
        requestParams.put("STEP", "0");
        requestParams.put("DATE", getPaymentDate());

        String requestText = paymentHelper.buildRequestString(requestParams).toString();
        String signed = signer.signText(requestText);
        logger.debug("generated Multistage Message {}", signed);
        return signed;
    }


    /**
     * Signs the base parameters as the check message, then increments sessionCounter so the next
     * newSession derives a different id. The current sessionId, already cached in the map, does
     * not change.
     */
    private String buildAcceptMessage() {
        String message = paymentHelper.buildRequestString(getBaseParams()).toString();
        logger.debug("accept payment message : {}", message);

        String signed = signer.signText(message);
        logger.debug("signed accept payment message : {}", signed);

        sessionCounter++;

        return signed;
    }

    /**
     * Builds the map once per session in a fixed order: key card fields and SESSION, then the
     * operator's form fields, then AMOUNT, AMOUNT_ALL and COMMENT. A later putAll overwrites a
     * duplicate key but keeps its first position. The returned map is the cached field itself, so
     * entries a caller adds stay for later messages.
     */
    private Map<String, String> getBaseParams() {
        if (requestParams == null || requestParams.isEmpty()) {
            requestParams = new LinkedHashMap<>();
            requestParams.putAll(buildKeyCardParams());
            requestParams.putAll(paymentHelper.buildRequestParams(formLayout, operator));
            requestParams.putAll(buildAmountParams());
        }
        return requestParams;
    }

    /**
     * Also stores the current key card in keyCard, which the PaymentRequest constructors then
     * read.
     */
    private Map<String, String> buildKeyCardParams() {
        Map<String, String> requestParams = new LinkedHashMap<String, String>(5);
        keyCard = keyCardProvider.getCurrentKeyCard();
        logger.debug("KeyCard id : " + keyCard.getUserId());
        requestParams.put("SD", keyCard.getSd());
        requestParams.put("AP", keyCard.getAp());
        requestParams.put("OP", keyCard.getOp());
        requestParams.put("SESSION", sessionId);
        requestParams.put("ACCEPT_KEYS", String.valueOf(keyCard.getBankKey()));
        return requestParams;
    }

    private Map<String, String> buildAmountParams() {
        Map<String, String> requestParams = new LinkedHashMap<String, String>(3);
        String amount = getAmountText();
        requestParams.put("AMOUNT", amount);
        requestParams.put("AMOUNT_ALL", amount);
        requestParams.put("COMMENT", commentField.getText().toString());
        return requestParams;
    }

    private String getAmountText() {
        return getAmountField().getText().toString();
    }

    private String buildPaymentMessage() {

        Map<String, String> requestParams = getBaseParams();
        //add payment specific params
        requestParams.put("DATE", getPaymentDate());
        requestParams.put("PAY_TOOL", "0");

        // History is taken from the final map; ACCOUNT or NUMBER is null when the form produced no
        // such key.
        saveHistory(requestParams);
        String paymentMessage = paymentHelper.buildRequestString(requestParams).toString();
        String signed = signer.signText(paymentMessage);
        logger.debug("generated Payment Message {}", signed);
        return signed;
    }


    /**
     * On first use in a session, formats the current time as day.month.year hour:minute:second on
     * a 24-hour clock in the default time zone. It returns that same string until newSession
     * clears it.
     */
    final String getPaymentDate() {
        if (paymentDate == null || paymentDate.equals("")) {
            //init payment date
            DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            Date date = new Date();
            paymentDate = formatter.format(date);
        }
        return paymentDate;
    }

    private void setPaymentDate(String date) {
        paymentDate = date;
    }

    private void saveHistory(Map<String, String> params) {
        historyInfo = new HistoryInfo(operator.getName(),
                getAmountText(), params.get("ACCOUNT"),
                params.get("NUMBER"),
                params.get("COMMENT"));
    }


    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public void setFormLayout(LinearLayout formLayout) {
        this.formLayout = formLayout;
    }

    /**
     * Takes effect only if set before the view is created, since focusFirstField reads it during
     * buildForm.
     */
    public void setPresetNumber(String number) {
        this.presetNumber = number;
    }

    EditText getAmountField() {
        return amountField;
    }

    void setAmountField(EditText amountField) {
        this.amountField = amountField;
    }
}
