/*
 * Builds operator forms at runtime and reads them back into request parameters for one activity
 * context, and also offers action bar, balance, keyboard and device-info helpers.
 * buildOperatorForm gives each non-Html field a label tagged with the field id plus "Label",
 * followed by a spinner or MaskedEditText tagged with the field id. Later lookups find widgets by
 * these tags among the target's direct children. Spinner listeners show or hide dependent fields
 * through buildDependencyMap and updateFieldVisibility. buildRequestParams fills the processor's
 * request properties, replacing {id} placeholders with values from shown widgets, and
 * buildRequestString joins them into lines.
 */
package com.vallavik.mobile.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.Currency;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.operator.Field;
import com.vallavik.mobile.model.operator.Field.EnumField;
import com.vallavik.mobile.model.operator.FieldType;
import com.vallavik.mobile.model.operator.Mask;
import com.vallavik.mobile.model.operator.Operator;
import com.vallavik.mobile.model.operator.Processor;
import com.vallavik.mobile.model.operator.Processor.Request;
import com.vallavik.mobile.model.operator.Processor.RequestGroup;
import com.vallavik.mobile.model.operator.Processor.RequestProperty;
import com.vallavik.mobile.view.adapters.OperatorSpinnerAdapter;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.google.inject.Inject;
import com.cyratro.widgets.MaskedEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class FormHelper {

    @Inject
    private Context context;
    
    @Inject
    private SharedPreferences preferences;
    
    @Inject
    private StorageController database;
    
    /**
     * Balance text from setBalance; updateBalanceMenuItem only shows the item when this is
     * non-empty.
     */
    private String balance;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Tracks only the calls made through toggleSoftKeyboard, not the keyboard's actual state.
     */
    private boolean keyboardShown = false;

    /**
     * Set application title
     */
    private void applyActionBarTitleRes(int titleRes, boolean up) {
        applyActionBarTitle(context.getText(titleRes).toString(), up);
    }
    
    private void applyActionBarTitle(String title, boolean up) {
        // The context must be a RoboSherlockActivity. The up flag switches both the up arrow and
        // the home icon, and the title is shown in a custom view inflated from actionbar_title.
        final ActionBar actionBar = ((RoboSherlockActivity) context).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(up);
        actionBar.setDisplayShowHomeEnabled(up);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params built below set its size and centring when
        // it becomes the custom view.
        final View customNav = inflater.inflate(R.layout.actionbar_title, null);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        final TextView textView = (TextView) customNav.findViewById(R.id.actionbarTitleText);
        textView.setText(title);
        actionBar.setCustomView(customNav, layoutParams);
    }
    
    public void setPlainTitle(int titleRes) {
        applyActionBarTitleRes(titleRes, false);
    }
    
    public void setTitleWithUp(int titleRes) {
        applyActionBarTitleRes(titleRes, true);
    }
    
    public void setBalance(String balance) {
        this.balance = balance;
    }
    
    /**
     * Build operator form fields
     * @return target group with the added widgets
     */
    public ViewGroup buildOperatorForm(Operator operator, final ViewGroup target) {
        final List<Field> operatorFields = operator.getFields();
        
        // Field id mapped to its dependency expression, for each field that has one. All spinner
        // listeners created below share this map.
        final Map<String, String> dependencyWidgetsMap = new LinkedHashMap<String, String>();
        
        for (final Field field : operatorFields) {
        
        	// Html fields get no label or widget, so they never become dependency targets, and a
        	// placeholder naming one resolves to "".
        	if (field.getType() == FieldType.Html) {
        		continue;
        	}
        
            final String dependency = field.getDependency();
            if (dependency != null) {
                dependencyWidgetsMap.put(field.getId(), dependency);
            }
            
            final FontFaceTextView label = new FontFaceTextView(context);
            label.setText(field.getName());
            // The "Label" suffix lets setFieldVisibility switch the label together with its
            // widget.
            label.setTag(field.getId() + "Label");
            target.addView(label);
            
            final TableLayout.LayoutParams widgetLayoutParam = new TableLayout.LayoutParams();
            // Each field gets its own params object with a 10 pixel top margin.
            widgetLayoutParam.setMargins(0, 10, 0, 0);
            
            if (field.getType() == FieldType.Enum) {
                final Spinner spinner = new Spinner(context);
                spinner.setTag(field.getId());
                spinner.setLayoutParams(widgetLayoutParam);
                
                //fill spinner with values
                final List<Field.EnumField> enumField = field.getEnumField();
                if (enumField != null) {
                    OperatorSpinnerAdapter dataAdapter = new OperatorSpinnerAdapter(context,
                            android.R.layout.simple_spinner_dropdown_item, enumField);
                    spinner.setAdapter(dataAdapter);
                    spinner.setSelection(0);
                    // The listener rebuilds the dependency map on each callback from
                    // dependencyWidgetsMap as it stands at that moment, so dependencies of fields
                    // added later in this loop are included.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            final Map<String, List<String>> dependencyMap = buildDependencyMap(field.getId(), enumField, dependencyWidgetsMap);
                            updateFieldVisibility(position, enumField, dependencyMap, target);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            final Map<String, List<String>> dependencyMap = buildDependencyMap(field.getId(), enumField, dependencyWidgetsMap);
                            // With nothing selected, the visibility rules for the first value
                            // apply.
                            updateFieldVisibility(0, enumField, dependencyMap, target);
                        }
                    });
                }
                
                target.addView(spinner);
            } else {
                int inputType = 0;
                MaskedEditText editText = null;
                final Mask mask = field.getMask();
                if (mask != null) {
                    // A password mask only sets the password variation and its mask string is
                    // ignored: Text fields get the text variation and every other type gets the
                    // number variation.
                    if (mask.isPassword()) {
                        logger.debug("field is password");
                        editText = new MaskedEditText(context);
                        if (field.getType() == FieldType.Text) {
                            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        } else {
                            inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                        }
                    } else {
                        final String maskValue = mask.getMask();
                        editText = new MaskedEditText(context, maskValue, "*", field.getId().equals("100"));
                        final String format = field.getFormat();
                        if (!TextUtils.isEmpty(format)) {
                            editText.setFormat(format);
                        }
                        logger.debug("field mask {}", maskValue);
                    }
                } else {
                    editText = new MaskedEditText(context);
                }
                
                final String required = field.getRequired();
                if (!TextUtils.isEmpty(required)) {
                    logger.debug("field required {}", Boolean.valueOf(required));
                    // Boolean.valueOf gives true only for "true" in any case, so any other
                    // non-empty value marks the field as not required.
                    editText.setRequired(Boolean.valueOf(required));
                }
                editText.setTag(field.getId());
                editText.setLayoutParams(widgetLayoutParam);
                // ORs the password variation bits, or 0 when there are none, with the input class
                // bits from the field type.
                inputType |= field.getType().getType();
                editText.setInputType(inputType);
                final String maxSize = field.getMaxSize();
                // The length filter is applied only to unmasked fields and password fields.
                // setFilters replaces the widget's filter array rather than adding to it.
                if (!TextUtils.isEmpty(maxSize) && (mask == null || mask.isPassword())) {
                    logger.debug("field id = {}, Integer.valueOf(field.getMaxSize()) = {}", field.getId(), Integer.valueOf(field.getMaxSize()));
                    editText.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(Integer.valueOf(field.getMaxSize()))
                    });
                }
                target.addView(editText);
            }
        }

        return target;
    }
    
    /**
     * Maps each enum value of this spinner to the ids of fields whose dependency requires that
     * value. For spinner 5 with values "1" and "2", and dependencies 7: {5} == "1" and 8:
     * {5}=="2", the result is {"1":[7], "2":[8]}. Every enum value gets a key, with an empty list
     * when nothing depends on it.
     */
    private Map<String, List<String>> buildDependencyMap(String fieldId, List<Field.EnumField> enumFields, Map<String, String> dependencyWidgetsMap) {
        logger.debug("original dependency map {}", dependencyWidgetsMap);
        final Map<String, List<String>> dependencyMap = new HashMap<String, List<String>>();
        for (final EnumField enumField : enumFields) {
            final String enumFieldValue = enumField.getValue();
            final List<String> widgetIds = new ArrayList<String>();
            for (final String widgetId : dependencyWidgetsMap.keySet()) {
                String dependency = dependencyWidgetsMap.get(widgetId);
                collectDependentField(dependency, fieldId, enumFieldValue, widgetIds, widgetId);
            }
            dependencyMap.put(enumFieldValue, widgetIds);
        }
        logger.debug("spinner id : {}, dependency map {}", fieldId, dependencyMap);
        return dependencyMap;
    }
    
    /**
     * Add the widget id to the list when its dependency requires the given field value
     */
    private void collectDependentField(String dependency, String fieldId, final String enumFieldValue, List<String> widgetIds, String widgetId) {
        final StringBuilder sb = new StringBuilder();
        // Builds a pattern such as \{\Q5\E\}[\s]*\Q==\E[\s]*"\Q2\E", which matches {5} == "2" with
        // any spacing. fieldId and the value are quoted, so they match literally.
        sb.append("\\{").append(Pattern.quote(fieldId)).append("\\}[\\s]*\\Q==\\E[\\s]*\"").append(Pattern.quote(enumFieldValue)).append("\"");
        final Pattern dependencyPattern = Pattern.compile(sb.toString());
        final Matcher matcher = dependencyPattern.matcher(dependency);
        // Each match adds the id again, so an expression that states the same condition twice
        // lists the widget twice. Other parts of the expression, such as conditions on other
        // fields, are not evaluated.
        while (matcher.find()) {
            widgetIds.add(widgetId);
        }
    }
    
    public int getCurrencyCode() {
        // Falls back to region "RU" when no country preference is stored.
        final String region = preferences.getString("country", "RU");
        return Currency.getCurrencyByRegion(region).getCurrency();
    }
    
    /**
     * Update field visibility depending on spinner selectors
     */
    final void updateFieldVisibility(int position, List<EnumField> enumFields, Map<String, List<String>> dependencyMap, ViewGroup parentView) {
        // position must index enumFields. Because buildDependencyMap keys every enum value, the
        // selected value always has a list.
        final EnumField spinnerEnumField = enumFields.get(position);
        final String selectedSpinnerValue = spinnerEnumField.getValue();
        logger.debug("selected spinner value {}", selectedSpinnerValue);

        final List<String> showWidgetList = dependencyMap.get(selectedSpinnerValue);
        // Widgets listed under any other value are hidden unless the selected value lists them
        // too, and the selected value's widgets are shown. With {"1":[7], "2":[7,8]} and "1"
        // selected, 8 is hidden and 7 is shown. Since hiding skips ids in the selected list, the
        // HashMap's iteration order does not change the outcome.
        for (String field : dependencyMap.keySet()) {
            if (!selectedSpinnerValue.equals(field)) {
                final List<String> hideWidgetList = dependencyMap.get(field);
                logger.debug("hide follow widget list id {} ", hideWidgetList);
                for (final String hideWidgetId : hideWidgetList) {
                    if (!containsValue(hideWidgetId, showWidgetList)) {
                        setFieldVisibility(parentView, hideWidgetId, View.GONE);
                        logger.debug("hide input field {}", hideWidgetId);
                    }
                }
            } else {
                logger.debug("show follow widget list id {}", showWidgetList);
                for (final String showWidgetId : showWidgetList) {
                    setFieldVisibility(parentView, showWidgetId, View.VISIBLE);
                    logger.debug("make visible input field {}", showWidgetId);
                }
            }
        }
    }

    private boolean containsValue(final String targetValue, List<String> valueList) {
        for (final String value : valueList) {
            if (value.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set visibility of the field and its label
     */
    private void setFieldVisibility(ViewGroup parentView, String fieldId, int visibility) {
	    // Only direct children are scanned, and a child matches on either the widget tag or the
	    // label tag.
	    for (int i = 0; i < parentView.getChildCount(); i++) {
	        final View childView = parentView.getChildAt(i);
	        final Object tag = childView.getTag();
	        if (tag != null) {
	            if (tag.equals(fieldId) || tag.equals(fieldId + "Label")) {
	                childView.setVisibility(visibility);
                }
	        }
	    }
    }
    
    /**
     * Check whether the value contains a field placeholder
     */
    private boolean hasPlaceholder(String value) {
    	// Any "{" counts, so a value with a brace but no {word} placeholder still goes through
    	// replacePlaceholders and comes back unchanged.
    	return value.contains("{");
    }
    
    /**
     * Resolve field data by his id
     */
    private String resolveFieldValue(ViewGroup formLayout, String fieldId) {
        // Strips the braces from a match such as {100} to get the widget tag 100.
        fieldId = fieldId.replace("{", "");
        fieldId = fieldId.replace("}", "");
        return findFieldValue(formLayout, fieldId);     
    }
    
    /**
     * Get field data value
     */
    private String findFieldValue(ViewGroup formLayout, String fieldId) {
        for (int i = 0; i < formLayout.getChildCount(); i++) {
            final View widget = formLayout.getChildAt(i);
            final Object tag = widget.getTag();
            // Widgets that are not shown are skipped, so fields hidden by a spinner give "", and
            // so does an id with no matching widget.
            if (widget.isShown()) {
                if (tag != null && tag.equals(fieldId)) {
                    if (widget instanceof EditText) {
                        //submit all the fields without masks
                        final MaskedEditText editText = (MaskedEditText) widget;
                        return editText.getUnmaskedText();
                    } else if (widget instanceof Spinner) {
                        final Spinner spinner = (Spinner) widget;
                        final EnumField enumField = (EnumField) spinner.getSelectedItem();
                        return enumField.getValue();
                    }
                }
            }
        }
        return "";
    }
    
    /**
     * Replace placeholders to real values
     */
    private String replacePlaceholders(ViewGroup formLayout, String inputString) {
        // Only word characters between braces form a placeholder. For "acc={100};sum={5}", with
        // field 100 holding "123" and field 5 holding "10", the result is "acc=123;sum=10".
        // quoteReplacement keeps any $ or \ in user input literal instead of reading it as a group
        // reference.
        final Pattern pattern = Pattern.compile("\\{[\\w]+\\}");
        final Matcher matcher = pattern.matcher(inputString);
        final StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            final String replacement = resolveFieldValue(formLayout, matcher.group());
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
    
    /**
     * Build request params map from operator properties
     * @return map
     */
    public Map<String, String> buildRequestParams(ViewGroup formLayout, Operator operator) {
        // Multistage processors take their properties from the getstep request and any other type
        // from the check request. With no processor or no such request the map stays empty. The
        // LinkedHashMap keeps property order for buildRequestString.
        final Map<String, String> params = new LinkedHashMap<String, String>();
        final Processor proc = operator.getProcessor();
        if (proc != null) {
            final RequestGroup rg = proc.getRequest();
            List<RequestProperty> requestProps = null;
            if (proc.getType().equals("multistage")) {
                Request getStepRequest = rg != null ? rg.getGetstep() : null;
                if (getStepRequest != null) {
                    requestProps = getStepRequest.getRequestProperties();
                }
            } else {
                if (rg != null) {
                    Request checkStepRequest = rg.getCheck();
                    if (checkStepRequest != null) {
                        requestProps = checkStepRequest.getRequestProperties();
                    }
                }
            }
            fillRequestParams(formLayout, params, requestProps);
        }
        return params;
    }

    /**
     * Fill request params with values to build request datastring
     */
    private void fillRequestParams(ViewGroup formLayout, final Map<String, String> params, List<RequestProperty> requestProps) {
        if (requestProps == null) {
            return;
        }
        // Properties with placeholders get values from the form, and others are sent as written. A
        // repeated property id overwrites the earlier value but keeps the first position.
        for (final RequestProperty property : requestProps) {
            final String pValue = property.getValue();
            final String pId = property.getId();
            if (hasPlaceholder(pValue)) {
            	params.put(pId, replacePlaceholders(formLayout, pValue));
            } else {
                params.put(pId, pValue);
            }
        }
    }
    
    /**
     * Returns "" if the package manager cannot find this application's own package.
     */
    public String getAppVersion() {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error("get version name error {}", e);
        }
        return version;
    }
    
    public void logDeviceInfo() {
        final KeyCard keyCard = database.getCurrentKeyCard();
        logger.info("==============================");
        logger.info("Android version : {}", Build.VERSION.SDK_INT);
        logger.info("Application version : {}", getAppVersion());
        logger.info("Device name : {}", getDeviceName());
        // The dealer line is logged only when a key card matches the stored user id.
        if (keyCard != null) {
            logger.info("Dealer info : SD={}, AP={}, OP={}", keyCard.getSd(), keyCard.getAp(), keyCard.getOp());
        }
        logger.info("==============================");
    }
    
    /**
     * Get device full name, model + manufacturer
     */
    private String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // The check is case-sensitive: manufacturer "maker" with model "maker X1" gives "Maker
        // X1", and with model "X1" gives "Maker X1" as well.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-case the first letter, empty string for null or empty input
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    
    /**
     * Build request string for post
     */
    public StringBuilder buildRequestString(Map<String, String> params) {
        // Each entry becomes key=value followed by CRLF, the last one included, in the map's
        // iteration order, with no escaping. {"a":"1","b":"2"} gives "a=1\r\nb=2\r\n".
        final StringBuilder requestStr = new StringBuilder();
        for (String property : params.keySet()) {
            requestStr.append(property).append("=").append(params.get(property)).append("\r\n");
        }
        return requestStr;
    }
    
    /**
     * Update balance menu item
     */
    public void updateBalanceMenuItem(Menu menu) {
        final MenuItem balanceMenuItem = menu.findItem(R.id.menuBalance);
        if (balanceMenuItem != null) {
            final Button balanceBtn = (Button) balanceMenuItem.getActionView().findViewById(R.id.menuBalanceButton);
            // The item is only ever made visible here; with no balance it keeps whatever
            // visibility the menu gave it.
            if (balance != null && !balance.equals("") && balanceBtn != null) {
                balanceMenuItem.setVisible(true);
                balanceBtn.setText(context.getString(R.string.menuBalanceTitle) + "\n" + balance);
            }
        }
    }
    
    /**
     * Hide and show keyboard
     */
    public void toggleSoftKeyboard() {
        logger.debug("toggleSoftKeyboard, showKeyboard : {}", keyboardShown);
        final InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both branches call toggleSoftInput, only with different flags, and the field flips after
        // each call.
        if (keyboardShown) {
            mgr.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            keyboardShown = false;
        } else {
            mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            keyboardShown = true;
        }
    }
    
}
