/*
 * Builds a form component from a form-layout configuration. build0 copies the label, instructions
 * and validations onto the supplied form, hands the content columns to a column builder, then
 * builds a button layout through the component store and attaches it to the form. When the UI data
 * model has a "previous" link, a copy of the configured button layout gets a back button at the
 * front of its secondary buttons, so the configuration itself is left unchanged. The static create
 * method returns a FormLayoutCreator for a model of any component type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.torneno.gwt.ui.aui.components.AbstractFormArchetype;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.LinkLike;
import com.torneno.uidesigner.conf.LegacyButtonWidget;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class AbstractFormLayoutCreator<T extends AbstractFormArchetype>
		extends AbstractSecondaryActionCreator<T, FormLayoutLike> {

	protected final T form;
	protected final FormLayoutLike config;
	protected final UIDataModel uiDataModel;

	private final HasMultiColumnsBuilder contentBuilder = new SimpleSkipIfEmptyHasMultiColumnsBuilder();

	public AbstractFormLayoutCreator(ComponentStore store, UIDataModel uiDataModel,
			UIManagerEventBus eventBus, ComponentModel<T, FormLayoutLike> model, T form) {
		super(store, eventBus, model);
		this.uiDataModel = uiDataModel;
		// The configuration is read once here and kept for the creator's lifetime; build0 also
		// reads it again through model and getConfiguration().
		this.config = model.getConfiguration();
		this.form = form;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void build0() {
		form.setTitle(config.getLabel());
		form.setInstructions(config.getInstructions());
		// show validation box only if configured.
		form.setValidationsVisibility(false);
		if (!config.getValidations().isEmpty()) {
			form.setValidations(config.getValidations());
			form.setValidationsVisibility(true);
		}

		ColumnRenderingContext columnRenderingContext = ColumnRenderingContext.extractColumnRenderingContext(config);
		contentBuilder.build(
				form,
				model.getConfiguration(),
				FormLayoutLike.class,
				store,
				columnRenderingContext,
				null);

		ButtonLayoutLike<ButtonWidgetLike> buttonLayoutAsCdt = getConfiguration().getButtons();

		// Buttons are built only when at least one primary or secondary button exists; with both
		// lists empty, no button component is created and the form gets no buttons.
		if (buttonLayoutAsCdt != null
				&& (!buttonLayoutAsCdt.getPrimaryButtons().isEmpty()
				|| !buttonLayoutAsCdt.getSecondaryButtons().isEmpty())) {

			UIDataModel model = uiDataModel;
			LinkLike backButtonLink = model.getLink(Constants.LinkRel.PREVIOUS.toString());
			ButtonLayoutLike<ButtonWidgetLike> buttonLayout = buttonLayoutAsCdt;
			if (backButtonLink != null) {
				// A copy is used so that inserting the back button leaves the configuration's own
				// secondary list untouched; index 0 puts it before every configured secondary
				// button, e.g. [Cancel] becomes [Back, Cancel].
				buttonLayout = buttonLayout();
				buttonLayout.getSecondaryButtons().add(0, LegacyButtonWidget.back(backButtonLink.getTitle()));
			}
			Component layoutComponent = store.buildComponent(buttonLayout, FormLayoutLike.class);
			// If the store returns any other component type, it is ignored and the form is left
			// without buttons.
			if (layoutComponent instanceof ButtonLayoutArchetype) {
				form.setButtons((ButtonLayoutArchetype) layoutComponent);
			}
		}
	}

	@VisibleForTesting
	protected ButtonLayoutLike<ButtonWidgetLike> buttonLayout() {
		ButtonLayoutLike<ButtonWidgetLike> buttons = getConfiguration().getButtons();
		return buttons == null ? null : buttonLayout(buttons);
	}

	private ButtonLayoutLike<ButtonWidgetLike> buttonLayout(final ButtonLayoutLike<ButtonWidgetLike> from) {
		final List<ButtonWidgetLike> secondary = getSecondaryButtons(from);
		return new ButtonLayoutLike<ButtonWidgetLike>() {
			@Override
			public Map<QName, String> getForeignAttributes() {
				return from.getForeignAttributes();
			}

			@Override
			public List<ButtonWidgetLike> getPrimaryButtons() {
				return from.getPrimaryButtons();
			}

			@Override
			public List<ButtonWidgetLike> getSecondaryButtons() {
				return secondary;
			}

			// Equality and hash cover only the primary and secondary lists, so foreign attributes
			// and custom style are not compared.
			@Override
			public int hashCode() {
				return Objects.hashCode(getPrimaryButtons(), getSecondaryButtons());
			}

			@Override
			public boolean equals(Object other) {
				return this == other
						|| (other instanceof ButtonLayoutLike
								&& equals((ButtonLayoutLike<?>) other));
			}

			private boolean equals(ButtonLayoutLike<?> other) {
				return Objects.equal(getPrimaryButtons(), other.getPrimaryButtons())
						&& Objects.equal(getSecondaryButtons(), other.getSecondaryButtons());
			}

			@Override
			public String toString() {
				return "ButtonLayoutLike {" +
					"primaryButtons: " + toString(getPrimaryButtons()) +
					", secondaryButtons: " + toString(getSecondaryButtons()) +
				"}";
			}
			
			// Renders a list as its size, a slash, then its contents, e.g. two buttons give "2/[a,
			// b]"; a null list stays null.
			private String toString(List<?> list) {
				return null != list ? (list.size() + "/" + list) : null;
			}

			@Override
			public String getCustomStyle() {
				return from.getCustomStyle();
			}
		};
	}

	private static List<ButtonWidgetLike> getSecondaryButtons(ButtonLayoutLike<ButtonWidgetLike> buttonLayout) {
		List<ButtonWidgetLike> buttons = buttonLayout.getSecondaryButtons();
		// The copy is a new ArrayList, so later insertions into it do not reach the source layout;
		// a null list is passed through as null.
		return null != buttons ? Lists.newArrayList(buttons) : buttons;
	}

	@Override
	public T getComponent() {
		return form;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static ComponentCreator<?, FormLayoutLike> create(ComponentStore store, UIDataModel uiDataModel,
			UIManagerEventBus eventBus, ComponentModel<?, FormLayoutLike> model) {
		// The model is cast to a raw type so that a wildcard-typed model can be passed to
		// FormLayoutCreator.
		return new FormLayoutCreator(store, uiDataModel, eventBus,
				(ComponentModel) model);
	}
}
