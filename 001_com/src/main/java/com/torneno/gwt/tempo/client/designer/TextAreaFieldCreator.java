/*
 * Binds a text area widget to a component model and keeps the two in step. build0 installs a
 * required-value check and clears the editing flag on blur. updateModel routes the model's
 * validation and validity messages to the widget. rebuild0 loads the model value unless told to
 * preserve it, then copies the configuration onto the widget and rebuilds secondary actions.
 * updateWithEquivalentModel0 pushes the model value only while the user is not editing, through
 * the shared isComponentBeingEdited flag.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.core.expr.portable.cdt.HasAlign;
import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.TextAreaField;
import com.torneno.gwt.ui.aui.components.TextAreaFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.type.cdt.HasParagraphFieldHeight;
import com.torneno.type.cdt.HasPlaceholder;
import com.torneno.type.cdt.HasRefreshAfterMode;
import com.torneno.type.cdt.HasValidations;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nullable;

/**
 * {@link ComponentCreator} for Text Areas.
 */
public class TextAreaFieldCreator<T extends Component & HasLabel & HasInstructions & HasReadOnly & HasDisabled
    & HasAlign & HasValidations & HasLabelPosition & HasRefreshAfterMode & HasRequired & HasParagraphFieldHeight>
      extends AbstractSecondaryActionCreator<TextAreaFieldArchetype, T> {

  /**
   * The one widget that every method reads and writes; it is fixed at construction and returned by
   * getComponent.
   */
  private final TextAreaFieldArchetype input;
  /**
   * Message bundle created once per class through GWT deferred binding; the validator reaches it
   * only through getText.
   */
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * Used only in rebuild0 to recognise formatted text values and turn them into plain text or safe
   * HTML.
   */
  private final TextFormatter textFormatter;
  private final ReevaluationStrategyHandler<TextAreaFieldArchetype, String> reevaluationStrategyHandler;

  public TextAreaFieldCreator(ComponentStore store,
                              UIManagerEventBus eventBus,
                              ComponentModel<TextAreaFieldArchetype, T> model,
                              boolean isInGrid) {
    // Builds the default TextAreaField from the configuration's component id and label position,
    // then delegates to the constructor that takes a widget.
    this(store, eventBus, model, new TextAreaField(UiComponentFinder.getComponentId(model.getConfiguration()),
                                                   GwtComponents.labelPosition(model.getConfiguration()), isInGrid));
  }

  @VisibleForTesting
  public TextAreaFieldCreator(ComponentStore store,
                              UIManagerEventBus eventBus,
                              ComponentModel<TextAreaFieldArchetype, T> model,
                              TextAreaFieldArchetype input) {
    super(store, eventBus, model);
    this.input = input;
    this.textFormatter = new TextFormatter(GWTSystem.get().getDatatypeProvider(), "LARGETEXTCSSCLASS");
    this.reevaluationStrategyHandler = new ReevaluationStrategyHandler<>(input);
  }

  @Override
  public void setValue(Object value) {
    // Only strings reach the widget; null and any other type are ignored, so the current text
    // stays, unlike rebuild0 which can clear it.
    if (value instanceof String) {
      input.setValue((String) value);
    }
  }

  @Override
  public void build0() {
    input.setValidator(new Validator<String>() {
      @Override
      public GwtValidationMessage validate(String value) {
        // The required flag is read at validation time, so a changed configuration applies without
        // reinstalling the validator. nullToEmpty turns null into "", and matchesAllOf is true on
        // an empty string, so null, "" and " \t" all fail while " a " passes.
        if (model.getConfiguration().isRequired() && CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(value))) {
          return new GwtValidationMessage(getText().failedRequiredValidation());
        }
        // Returning null means the value is valid.
        return null;
      }
    });
    handleIsComponentBeingEdited(input, isComponentBeingEdited);
    // Clearing the flag on blur lets updateWithEquivalentModel0 write model values into the widget
    // again.
    input.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        isComponentBeingEdited.set(false);
      }
    });
  }

  @Override
  protected ComponentModel<TextAreaFieldArchetype, T> updateModel(final ComponentModel<TextAreaFieldArchetype, T> oldModel,
                                                                  final ComponentModel<TextAreaFieldArchetype, T> newModel) {
    // Model validation delegates to the widget, so it applies the validator installed in build0.
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return input.validate();
      }
    });
    // Mirrors the model's validity changes onto the widget so the message shows next to the field.
    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage message) {
        input.setInvalid(message);
      }

      @Override
      public void onClearInvalid() {
        input.clearInvalid();
      }
    });
    return newModel;
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // When preserveValue is true the widget keeps its current text and only the configuration is
    // reapplied.
    if (!preserveValue) {
      model.getValue(new ComponentModel.ValueCallback() {
        @Override
        public void onValueReady(Object value) {
          // For formatted text the editable value is the plain text. Read-only widgets also get
          // the formatted HTML, so markup shows only when the user cannot edit.
          if (value instanceof TypedValue && textFormatter.isFormattedText((TypedValue) value)) {
            TypedValue tv = (TypedValue) value;
            input.setValue(textFormatter.findText(tv));
            if (input.isReadOnly()) {
              input.setHTML(textFormatter.toSafeHtml(tv));
            }
          } else {
            // Any other non-null value must be a String, or the cast throws ClassCastException.
            input.setValue(value == null ? null : (String) value);
          }
        }
      });
    }
    // Reevaluation sends the widget's current text back to the model as a STRING typed value,
    // using the configured refresh mode.
    reevaluationStrategyHandler.setReevaluationStrategy(model.getConfiguration().getRefreshAfterMode(), model, new Function<TextAreaFieldArchetype, TypedValue>() {
      @Override
      public TypedValue apply(@Nullable TextAreaFieldArchetype input) {
        return new TypedValue(TalsatraTypeLong.STRING, input.getValue());
      }
    });

    T configuration = model.getConfiguration();
    // The height is looked up by constant name, so the configured height must match a
    // ClientParagraphFieldHeight name exactly or valueOf throws.
    input.setHeight(com.torneno.gwt.ui.aui.components.HasParagraphFieldHeight.ClientParagraphFieldHeight.valueOf(configuration.getHeight()));
    input.setLabel(configuration.getLabel());
    input.setLabelPosition(GwtComponents.labelPosition(configuration));
    input.setInstructions(configuration.getInstructions());
    // Placeholder and help tooltip are optional capabilities; configurations without them leave
    // the widget's earlier settings untouched.
    if (configuration instanceof HasPlaceholder) {
      input.setPlaceholder(((HasPlaceholder) configuration).getPlaceholder());
    }
    input.setReadOnly(configuration.isReadOnly());
    input.setEnabled(!configuration.isDisabled());
    input.setRequired(configuration.isRequired());
    if (configuration instanceof HasHelpTooltip) {
      input.setHelpTooltip(((HasHelpTooltip) configuration).getHelpTooltip());
    }

    if (configuration instanceof HasValidations) {
      input.setValidationMessages(((HasValidations) configuration).getValidations());
    } else if (configuration instanceof HasValidations) {
      HasValidations hv = (HasValidations) configuration;
      input.setValidationMessages(hv.getValidations());
    }

    // Secondary actions are rebuilt on every rebuild, after the widget properties are set.
    buildSecondaryActions();
  }

  @Override
  protected void updateWithEquivalentModel0(ComponentModel<TextAreaFieldArchetype, T> model) {
    // Skipping while the user is editing avoids overwriting text being typed with an equivalent
    // model's value.
    if (!isComponentBeingEdited()) {
      model.getValue(new ComponentModel.ValueCallback() {

        @Override
        public void onValueReady(Object value) {
          // This goes through setValue, so only plain strings are applied here; formatted
          // TypedValues are handled only by rebuild0.
          setValue(value);
        }
      });
    }
  }

  @Override
  public TextAreaFieldArchetype getComponent() {
    return input;
  }

  @VisibleForTesting
  Text getText() {
    return TEXT;
  }

  /**
   * GWT generates the implementation; DefaultMessage supplies the text when no translation is
   * present.
   */
  interface Text extends Messages {
    @LocalizableResource.Meaning("Validation message shown when the requiredness validation fails.")
    @DefaultMessage("A value is required")
    String failedRequiredValidation();
  }

}
