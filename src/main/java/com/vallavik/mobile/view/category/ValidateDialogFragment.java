/*
 * Dialog that either lists filled field values for the user to accept or cancel, or lists the
 * names of empty fields with one button to close. The caller picks the mode with setFieldValues or
 * setEmptyFields before the view is created. Each setter empties the other collection when given a
 * non-empty one, and showContent checks the field values first. Button presses are reported to the
 * injected PaymentFragment: accept calls onInvoiceAccepted, the other closing buttons call
 * onDialogDismissed, and each then dismisses the dialog.
 */
package com.vallavik.mobile.view.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.vallavik.mobile.R;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.fragment.RoboDialogFragment;
import roboguice.inject.InjectView;

public class ValidateDialogFragment extends RoboDialogFragment {

    @InjectView(R.id.invoiceDialogContainer)
    private ScrollView container;

    @InjectView(R.id.invoiceDialogHeaderText)
    private TextView headerText;

    @InjectView(R.id.invoiceButtonCancel)
    private Button cancelButton;

    @InjectView(R.id.invoiceButtonAccept)
    private Button acceptButton;

    /**
     * Injected receiver of the dialog's outcome; every call made on it comes before dismiss().
     */
    @Inject
    PaymentFragment listener;

    @Inject
    private Context context;

    /**
     * Maps a field label to its value; rows appear in the map's key iteration order.
     */
    private Map<String, String> fieldValues;
    private List<String> emptyFields;
    final Logger logger = LoggerFactory.getLogger(ValidateDialogFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the view to container whenever container is not null.
        return inflater.inflate(R.layout.fragment_validate_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContent();
    }

    /**
     * Builds one vertical column of label and value pairs, with values in Roboto-Medium at size 19
     * and a 15-pixel bottom margin, and puts it into the ScrollView, which takes only one direct
     * child.
     */
    private void addFieldViews() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (String fieldName : fieldValues.keySet()) {
            FontFaceTextView nameView = new FontFaceTextView(context);
            nameView.setText(fieldName);
            linearLayout.addView(nameView);

            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            layoutParams.setMargins(0, 0, 0, 15);

            FontFaceTextView fieldView = new FontFaceTextView(context);
            fieldView.setText(fieldValues.get(fieldName));
            fieldView.loadTypeface("fonts/Roboto-Medium.ttf");
            fieldView.setTextSize(19.0F);
            fieldView.setLayoutParams(layoutParams);
            linearLayout.addView(fieldView);
        }

        container.addView(linearLayout);
    }

    private void addEmptyFieldViews() {
        headerText.setText(context.getString(R.string.emptyFieldsTitle));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // One LayoutParams object with a 10-pixel bottom margin is shared by the title and every
        // name row.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.setMargins(0, 0, 0, 10);

        FontFaceTextView fieldListTitle = new FontFaceTextView(context);
        fieldListTitle.setText(context.getString(R.string.fieldsAreEmpty));
        fieldListTitle.setLayoutParams(layoutParams);
        fieldListTitle.setTextSize(19.0F);
        linearLayout.addView(fieldListTitle);

        for (String emptyFieldName : emptyFields) {
            FontFaceTextView emptyFieldView = new FontFaceTextView(context);
            emptyFieldView.loadTypeface("fonts/Roboto-Medium.ttf");
            emptyFieldView.setTextSize(19.0F);
            emptyFieldView.setText(emptyFieldName);
            emptyFieldView.setLayoutParams(layoutParams);

            linearLayout.addView(emptyFieldView);
        }

        container.addView(linearLayout);
    }

    /**
     * When both collections are null or empty, nothing is added and no button gets a listener
     * here.
     */
    private void showContent() {
        if (fieldValues != null && !fieldValues.isEmpty()) {
            addFieldViews();

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logger.debug("Invoice canceled");
                    listener.onDialogDismissed();

                    dismiss();
                }
            });

            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logger.debug("Accept invoice");
                    // The payment is started before the dialog is dismissed.
                    listener.onInvoiceAccepted();
                    dismiss();
                }
            });
        } else if (emptyFields != null && !emptyFields.isEmpty()) {
            addEmptyFieldViews();
            // In the empty-fields mode only one button remains, and it only reports the dismissal.
            cancelButton.setVisibility(View.GONE);
            acceptButton.setText(context.getString(R.string.emptyFieldsBtnAccept));
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDialogDismissed();
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the theme is replaced.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle);
    }

    /**
     * Stores the map reference. A non-empty map clears the previously set emptyFields list in
     * place, so the caller's list is emptied too. Example: setEmptyFields(["Name"]) followed by
     * setFieldValues({"Sum":"10"}) leaves emptyFields empty, and showContent shows the sum.
     */
    public void setFieldValues(Map<String, String> fieldValues) {
        this.fieldValues = fieldValues;

        if (fieldValues != null && !fieldValues.isEmpty() && emptyFields != null) {
            emptyFields.clear();
        }
    }

    /**
     * Mirror of setFieldValues: a non-empty list clears the stored field map in place.
     */
    public void setEmptyFields(List<String> emptyFields) {
        this.emptyFields = emptyFields;

        if (emptyFields != null && !emptyFields.isEmpty() && fieldValues != null) {
            fieldValues.clear();
        }
    }
}
