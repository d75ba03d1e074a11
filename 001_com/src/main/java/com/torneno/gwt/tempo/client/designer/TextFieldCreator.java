/*
 * Binds a single-line text field widget to a component model, covering plain, masked and encrypted
 * configurations. Every constructor funnels into the test-visible one. build0 installs the
 * required check and blur handling. rebuild0 sets masking, copies the configuration with
 * copyToViewExceptValue, and loads the value unless it is preserved. Values cross between model
 * and widget through valueForWidget, which unwraps DecryptedText, and valueForModel, which types
 * the text by whether the field is encrypted.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.TextField;
import com.torneno.gwt.ui.aui.components.TextFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.Aligns;
import com.torneno.type.cdt.EncryptedTextField;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.type.cdt.HasSecondaryActions;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.IsTextField;
import com.torneno.type.cdt.MaskedTextField;
import com.torneno.type.refs.DecryptedText;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;
import javax.xml.namespace.QName;

public class TextFieldCreator<T extends IsTextField & HasValidations> extends AbstractSecondaryActionCreator<TextFieldArchetype, T>  {
  /**
   * Logger for value updates, written at FINE level.
   */
  private static final Logger LOG = Logger.getLogger(TextFieldCreator.class.getName());
  /**
   * Injected rather than created inline so the test constructor can supply its own bundle.
   */
  private final Text textBundle;
  private final TextFieldArchetype input;
  private final ReevaluationStrategyHandler<TextFieldArchetype, String> reevaluationStrategyHandler;
  /**
   * Name of the foreign attribute that copyToViewExceptValue checks for the color preview.
   */
  static final String STYLE_TAG = "style";
  private static final String COLOR = "color";

  public TextFieldCreator(ComponentStore store,
                          UIManagerEventBus eventBus,
                          ComponentModel<TextFieldArchetype, T> model,
                          boolean inGrid) {
    // Builds a default TextField from the grid flag and the configured label position, along with
    // a generated message bundle.
    this(store, eventBus, model, new TextField(inGrid, GwtComponents.labelPosition(model.getConfiguration())), GWT.<Text>create(Text.class), largeTextCssClass());
  }

  protected TextFieldCreator(ComponentStore store,
                             UIManagerEventBus eventBus,
                             ComponentModel<TextFieldArchetype, T> model,
                             TextFieldArchetype input) {
    this(store, eventBus, model, input, GWT.<Text>create(Text.class), largeTextCssClass());
  }

  /**
   * The first matching type wins. A MaskedTextField is always masked, while encrypted and plain
   * text fields are masked only when their flag is Boolean.TRUE; a null flag counts as unmasked.
   */
  private static boolean isMasked(ComponentModel model) {
    Component configuration = model.getConfiguration();
    if (configuration instanceof MaskedTextField) {
      return true;
    } else if (configuration instanceof EncryptedTextField) {
      Boolean isMasked = ((EncryptedTextField) configuration).isMasked();
      return isMasked != null && isMasked.booleanValue();
    } else if (configuration instanceof com.torneno.type.cdt.TextField) {
      Boolean isMasked = ((com.torneno.type.cdt.TextField) configuration).isMasked();
      return isMasked != null && isMasked.booleanValue();
    } else {
      return false;
    }
  }

  private static String largeTextCssClass() {
    return SailResources.SAIL_USER_CSS.richText().largeText();
  }

  @VisibleForTesting
  public TextFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<TextFieldArchetype, T> model, TextFieldArchetype input, Text text, String largeTextCss) {
    super(store, eventBus, model);
    this.input = input;
    this.textBundle = text;
    this.reevaluationStrategyHandler = new ReevaluationStrategyHandler<TextFieldArchetype, String>(input);
  }

  @Override
  protected ComponentModel<TextFieldArchetype, T> updateModel(final ComponentModel<TextFieldArchetype, T> oldModel, final ComponentModel<TextFieldArchetype, T> newModel) {
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return input.validate();
      }
    });
    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(final GwtValidationMessage validationMessage) {
        input.setInvalid(validationMessage);
      }

      @Override
      public void onClearInvalid() {
        input.clearInvalid();
      }
    });
    return newModel;
  }

  @Override
  public void build0() {
    input.setValidator(new Validator<String>() {
      @Override
      public GwtValidationMessage validate(String value) {
        // Blankness is decided by StringUtils.isBlank, and the required flag is read fresh on
        // every validation.
        if (model.getConfiguration().isRequired()) {
          return StringUtils.isBlank(value) ? new GwtValidationMessage(textBundle.aValueIsRequired()) : null;
        } else {
          return null;
        }
      }
    });
    handleIsComponentBeingEdited(input, isComponentBeingEdited);
    // Clearing the editing flag on blur marks the end of user input for the shared
    // isComponentBeingEdited state.
    input.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        isComponentBeingEdited.set(false);
      }
    });
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // Masking is set before the configuration and value are applied, so the mask is already in
    // place when the value arrives.
    input.setMasked(isMasked(model));
    copyToViewExceptValue();
    if (!preserveValue) {
      model.getValue(valueCallback());
    }
  }

  private void copyToViewExceptValue() {
    // Reevaluation converts the widget text with valueForModel, so encrypted fields report
    // DECRYPTED_TEXT rather than STRING.
    reevaluationStrategyHandler.setReevaluationStrategy(model.getConfiguration().getRefreshAfterMode(), model, new Function<TextFieldArchetype, TypedValue>() {
      @Override
      public TypedValue apply(@Nullable TextFieldArchetype input) {
        return valueForModel(input);
      }
    });
    T config = model.getConfiguration();
    input.setLabel(config.getLabel());
    input.setLabelPosition(GwtComponents.labelPosition(config));
    input.setInstructions(config.getInstructions());
    input.setPlaceholder(config.getPlaceholder());
    if (config instanceof HasValidations) {
      input.setValidationMessages(((HasValidations) config).getValidations());
    }
    input.setReadOnly(config.isReadOnly());
    input.setAlign(align(config));
    input.setRequired(config.isRequired());
    input.setEnabled(!config.isDisabled());
    // Unlike the text area, secondary actions are built only when the configuration supports them.
    if (config instanceof HasSecondaryActions) {
      buildSecondaryActions();
    }
    if (config instanceof HasHelpTooltip) {
      input.setHelpTooltip(((HasHelpTooltip) config).getHelpTooltip());
    }

    // Only a style attribute equal to "color", ignoring case, adds a preview; "Color" matches but
    // "color:red" does not. This code never removes a preview once it is added.
    String style = config.getForeignAttributes().get(QName.valueOf(STYLE_TAG));
    if (!Strings.isNullOrEmpty(style)) {
      if (COLOR.equalsIgnoreCase(style)) {
        input.addColorPreview();
      }
    }
  }

  @Override
  protected void updateWithEquivalentModel0(ComponentModel<TextFieldArchetype, T> model) {
    // Unlike the text area, this reloads the value even while the user is editing;
    // isComponentBeingEdited is not consulted here.
    model.getValue(valueCallback());
  }

  private ComponentModel.ValueCallback valueCallback() {
    return new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        // The message string is concatenated even when FINE logging is disabled.
        LOG.log(Level.FINE, "TextFieldCreator- model.getValue -- about to set this value: " + value);
        setValue(value);
      }
    };
  }

  private ClientAlign align(T config) {
    // The two enums are matched by constant name, so every value Aligns.align returns needs a
    // ClientAlign constant of the same name, or valueOf throws.
    return ClientAlign.valueOf(Aligns.align(config).name());
  }

  @Override
  public void setValue(Object value) {
    input.setValue(valueForWidget(value));
  }

  protected String valueForWidget(Object value) {
    // DecryptedText is unwrapped to its string and null passes through; any other non-String type
    // throws ClassCastException.
    if (value instanceof DecryptedText) {
      return ((DecryptedText) value).getValue();
    } else {
      return (String) value;
    }
  }

  protected TypedValue valueForModel(TextFieldArchetype input) {
    // The type is chosen from the current configuration: an EncryptedTextField yields
    // DECRYPTED_TEXT, and anything else yields STRING.
    Long type = isEncrypted() ? TalsatraTypeLong.DECRYPTED_TEXT : TalsatraTypeLong.STRING;
    String v =  input.getValue();
    return new TypedValue(type, (v==null ? null : v));
  }

  @Override
  public TextFieldArchetype getComponent() {
    return input;
  }

  /**
   * True only when the configuration is an EncryptedTextField, whatever its masked flag.
   */
  public boolean isEncrypted() {
    return model.getConfiguration() instanceof EncryptedTextField;
  }
  /**
   * GWT generates this bundle; the default text is used when no translation exists.
   */
  interface Text extends Messages {
    @LocalizableResource.Meaning("Validation message shown when the requiredness validation fails given that the field is empty or blank.")
    @DefaultMessage("A value is required")
    String aValueIsRequired();
  }
}
