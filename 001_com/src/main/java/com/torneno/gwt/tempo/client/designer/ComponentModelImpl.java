/*
 * Binds one designer component configuration to parameters in a shared UIDataModel, through which
 * the component's value is read and written. The constructor first replaces generated CDT
 * configurations outside the web-client list with a configuration rebuilt from their JSON form. It
 * then registers one parameter per saveInto target, or one internal parameter when there is none,
 * and seeds the initial value through a one-shot setter. Validity is tracked here too: validate
 * defers to a registered Validator, while setInvalid and clearInvalid set the flag directly and
 * notify an optional ValidityChangeHandler.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.core.expr.portable.cdt.ProducesValue;
import com.torneno.gwt.ui.aui.components.TextAreaField;
import com.torneno.type.cdt.AbstractCdt;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.ApplicationHeaderLayout;
import com.torneno.type.cdt.BooleanField;
import com.torneno.type.cdt.Breadcrumbs;
import com.torneno.type.cdt.ButtonLayout;
import com.torneno.type.cdt.ButtonWidget;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.type.cdt.CheckboxField;
import com.torneno.type.cdt.ColumnArrayLayout;
import com.torneno.type.cdt.ColumnLayout;
import com.torneno.type.cdt.DatePickerField;
import com.torneno.type.cdt.DateTimePickerField;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.ExpressionEditorField;
import com.torneno.type.cdt.ExpressionInfoPanel;
import com.torneno.type.cdt.FormLayout;
import com.torneno.type.cdt.Grid;
import com.torneno.type.cdt.GridImageColumn;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.GridLinkColumn;
import com.torneno.type.cdt.GridTextColumn;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.ImageGalleryField;
import com.torneno.type.cdt.Label;
import com.torneno.type.cdt.LegacyFormComponent;
import com.torneno.type.cdt.Link;
import com.torneno.type.cdt.LinkField;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.type.cdt.MaskedTextField;
import com.torneno.type.cdt.MenuLayout;
import com.torneno.type.cdt.MilestoneField;
import com.torneno.type.cdt.ParagraphField;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.ProgressBarField;
import com.torneno.type.cdt.RadioButtonField;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.RecordNewsField;
import com.torneno.type.cdt.RecordViewHeader;
import com.torneno.type.cdt.RichTextDisplayField;
import com.torneno.type.cdt.SafeImage;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.SectionLayout;
import com.torneno.type.cdt.SiteLink;
import com.torneno.type.cdt.TextField;
import com.torneno.type.cdt.UiConfig;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.json.client.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentModelImpl<T extends Component, C extends com.torneno.uidesigner.conf.Component> implements ComponentModel<T, C> {
  private final UIDataModel uiModel;
  /**
   * Filled once by the constructor; getValue reads index 0 only, so it expects at least one entry.
   */
  private final Parameter[] parameters;
  private final C configuration;
  /**
   * Starts false, and stays false until a validator runs or clearInvalid is called.
   */
  private boolean isValid;
  private Validator validator;
  private ValidityChangeHandler validityHandler;

  public ComponentModelImpl(final UIDataModel uiModel, C configuration) {
    this.uiModel = uiModel;

    // The conversion runs before the field is assigned and before the instanceof checks below, so
    // those checks and every later read see the converted type.
    configuration = (C) changeFromTypeCdtToUiDesignerConfHierarchy(configuration);
    this.configuration = configuration;

    // Pickers always start with a null value, whatever value they are configured with.
    if (configuration instanceof PickerField) {
      parameters = prepareParameters((PickerField) configuration, null);
      // This must follow the parameters assignment, because getValueSetter wraps the parameters
      // field.
      getValueSetter().set(null);
    } else if (configuration instanceof ProducesValue) {
      final ProducesValue<?> valueConfig = (ProducesValue<?>) configuration;

      List<String> saveInto = valueConfig.getSaveInto();
      // A null or empty list becomes a one-element list holding null, so exactly one internal
      // parameter is created. For example, saveInto [] gives [null], which gives one parameter
      // named by createInternalParameterName.
      saveInto = saveInto != null && saveInto.size() != 0 ? saveInto : Arrays.asList(new String[] { null });

      // button like components get a null value instead of their configured one
      final Object value = configuration instanceof ButtonWidgetLike ? null : valueConfig.getValue();
      parameters = producesValueParameters(Lists.newArrayList(saveInto), value);
      getValueSetter().set(value);
    } else {
      // Components that neither pick nor produce a value get no parameters and no initial value.
      parameters = new Parameter[0];
    }
  }

  private Parameter[] prepareParameters(final PickerField picker, final Object value) {
    return prepareParameters(picker.getSaveInto(), value);
  }

  private Parameter[] prepareParameters(final ProducesValue<?> produces, final Object value) {
    return prepareParameters(produces.getSaveInto(), value);
  }

  private Parameter[] prepareParameters(final List<String> saveInto, final Object value) {
    return producesValueParameters(prepareSaveInto(saveInto), value);
  }

  /**
   * Same normalisation as in the constructor: null or empty gives a single null entry.
   */
  private static List<String> prepareSaveInto(final List<String> saveInto) {
    return null != saveInto && saveInto.size() != 0 ? saveInto : Collections.singletonList((String) null);
  }

  /**
   * Builds one parameter per entry, in list order. For example, ["a", ""] gives an external
   * parameter "a" (flag true), then an internal one (flag false) whose name the UI model derives
   * from the component id.
   */
  private Parameter[] producesValueParameters(final List<String> saveInto, final Object value) {
    Parameter[] parameters = new Parameter[saveInto.size()];

    for (int i = 0; i < saveInto.size(); i++) {
      String externalName = saveInto.get(i);
      if (!Strings.isNullOrEmpty(externalName)) {
        parameters[i] = new Parameter(externalName, true);
      } else {
        // Reads the configuration field, so the constructor must assign it before building
        // parameters.
        final String id = configuration.getForeignAttributes().get(com.torneno.uidesigner.conf.Component.ATTR_ID);
        parameters[i] = new Parameter(uiModel.createInternalParameterName(id), false);
      }
    }

    // Throws before any registration when the list is empty; the normalised lists above always
    // have at least one entry.
    Preconditions.checkArgument(parameters.length > 0, "Must provide at least one parameter");

    for (Parameter parameter: parameters) {
      // Every parameter is registered with this model as its component, including repeated
      // internal ones.
      uiModel.registerParameter(parameter, this);
    }

    return parameters;
  }

  /**
   * Skips CDT conversion, parameter registration and the initial value, leaving no parameters.
   */
  @VisibleForTesting
  ComponentModelImpl(final UIDataModel uiModel, final C configuration, boolean forTesting) {
    this.uiModel = uiModel;
    this.configuration = configuration;
    this.parameters = new Parameter[0];
  }

  @Override
  public C getConfiguration() {
    return configuration;
  }

  @Override
  public ParameterValueSetter getValueSetter() {
    Preconditions.checkNotNull(configuration, "Null Configuration");
    return new ComponentParamValueSetter(uiModel.getValueSetter(configuration.getForeignAttributes().get(com.torneno.uidesigner.conf.Component.ATTR_ID), parameters));
  }

  /**
   * Asynchronous: only the first parameter is requested, and the callback receives null if the
   * returned map has no entry for it.
   */
  @Override
  public void getValue(final ValueCallback callback) {
    uiModel.getValues(Sets.newHashSet(parameters[0]), new UIDataModel.ValueCallback() {
      @Override
      public void onValuesReady(Map<Parameter, Object> values) {
        Object currentValue = values.get(parameters[0]);
        callback.onValueReady(currentValue);
      }
    });
  }

  private static JSONComponentConfigurationFactory jsonComponentConfigurationFactory = new JSONComponentConfigurationFactory();

  /**
   * CDT configurations that are not on the supported list are serialised to JSON and rebuilt by
   * the factory. Supported CDTs and non-CDT configurations are returned unchanged.
   */
  public static com.torneno.uidesigner.conf.Component changeFromTypeCdtToUiDesignerConfHierarchy(com.torneno.uidesigner.conf.Component config) {
    if( config instanceof AbstractCdt && !isKnownGeneratedCdtSupportedInWebClient(config)) {
      final JSONObject json = (JSONObject) ((AbstractCdt) config).toJsonObject();
      return jsonComponentConfigurationFactory.getConfiguration(json);
    }
    return config;
  }

  /**
   * A static cache shared by all instances, keyed by the concrete runtime class. A subclass of a
   * supported type therefore gets its own entry, computed once.
   */
  private static final Map<Class, Boolean> generatedCdtSupportedInWebClient = new HashMap<Class, Boolean>();

  private static boolean isKnownGeneratedCdtSupportedInWebClient(com.torneno.uidesigner.conf.Component config) {
    final Class klass = config.getClass();
    final Boolean b = generatedCdtSupportedInWebClient.get(klass);
    if(b != null) {
      return b;
    }
    final boolean check = isGeneratedCdtSupportedInWebClient(config);
    generatedCdtSupportedInWebClient.put(klass,check);
    return check;
  }

  /**
   * The instanceof tests also accept subclasses of each listed type.
   */
  private static boolean isGeneratedCdtSupportedInWebClient(com.torneno.uidesigner.conf.Component config) {
    return config instanceof TextField
        || config instanceof AnyLinkField
        || config instanceof TextAreaField
        || config instanceof HierarchyField
        || config instanceof GridLayout
        || config instanceof MaskedTextField
        || config instanceof ApplicationHeaderLayout
        || config instanceof MenuLayout
        || config instanceof Grid
        || config instanceof GridField
        || config instanceof GridImageColumn
        || config instanceof GridLinkColumn
        || config instanceof GridTextColumn

        || config instanceof ImageGalleryField
        || config instanceof DocumentDownloadLink
        || config instanceof DynamicLink
        || config instanceof ProcessTaskLink
        || config instanceof RecordLink
        || config instanceof SafeLink
        || config instanceof DocumentImage
        || config instanceof SafeImage
        || config instanceof LinkField
        || config instanceof RecordNewsField
        || config instanceof BooleanField
        || config instanceof Label
        || config instanceof PickerField
        || config instanceof com.torneno.type.cdt.DropdownField
        || config instanceof CheckboxField
        || config instanceof ParagraphField
        || config instanceof RadioButtonField

        || config instanceof MilestoneField
        || config instanceof ProgressBarField
        || config instanceof DatePickerField
        || config instanceof DateTimePickerField
        || config instanceof RichTextDisplayField
        || config instanceof ExpressionInfoPanel
        || config instanceof ExpressionEditorField


        || config instanceof ButtonLayout
        || config instanceof ButtonWidget
        || config instanceof ColumnArrayLayout
        || config instanceof ColumnLayout
        || config instanceof FormLayout
        || config instanceof SectionLayout
        || config instanceof Link
        || config instanceof Breadcrumbs
        || config instanceof UiConfig
        || config instanceof LegacyFormComponent
        || config instanceof LogoutLink
        || config instanceof RecordViewHeader
        || config instanceof SiteLink;
  }

  /**
   * With a validator, its result is stored and returned. Without one, the last flag set by
   * setInvalid or clearInvalid is returned, which is false if neither has been called.
   */
  boolean validate() {
    if (validator != null) {
      return isValid = validator.validate();
    } else {
      return isValid;
    }
  }

  /**
   * The handler is notified on every call, even if the component is already invalid.
   */
  void setInvalid(GwtValidationMessage message) {
    isValid = false;
    if (validityHandler != null) {
      validityHandler.onInvalid(message);
    }
  }

  void clearInvalid() {
    isValid = true;
    if (validityHandler != null) {
      validityHandler.onClearInvalid();
    }
  }

  /**
   * Only one validator is kept; a later registration replaces the earlier one.
   */
  @Override
  public void registerValidator(Validator validator) {
    this.validator = validator;
  }

  @Override
  public void registerValidityChangeHandler(ValidityChangeHandler handler) {
    this.validityHandler = handler;
  }

  /**
   * A one-shot guard around the UI model's setter: the first set or keepCurrent passes through,
   * and any later call fails its checkState.
   */
  protected class ComponentParamValueSetter implements ParameterValueSetter {
    private final ParameterValueSetter uiModelSetter;
    private boolean updated;

    public ComponentParamValueSetter(final ParameterValueSetter uiModelSetter) {
      Preconditions.checkNotNull(uiModelSetter);
      this.uiModelSetter = uiModelSetter;
    }

    @Override
    public void set(Object value) {
      set(value, false);
    }

    @Override
    public void set(Object value, final boolean fireEvents) {
      // The flag is set only after the delegate returns. If the delegate throws, the wrapper is
      // still unused and can be called again.
      Preconditions.checkState(!updated);
      uiModelSetter.set(value, fireEvents);
      updated = true;
    }

    @Override
    public void keepCurrent() {
      Preconditions.checkState(!updated);
      uiModelSetter.keepCurrent();
      updated = true;
    }
  }
}
