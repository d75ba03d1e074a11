/*
 * Read-only display of a rule input, built on the named-type view. It adds a styled inline
 * description label to the inherited uiPanel and a "multiple" icon to uiExtension. The two setters
 * only change the label text and whether the icon is shown.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.components.NamedTypeViewImpl;
import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.inject.Inject;

public class RuleInputViewImpl extends NamedTypeViewImpl implements RuleInputView {
    private static final Icons ICONS = GWT.create(Icons.class);

    private Label descriptionLabel;
    private Image multiple;

    @Inject
    public RuleInputViewImpl(RuleInputViewResources resources) {
        descriptionLabel = new InlineLabel();

        RuleInputViewResources.Css css = resources.css();
        // The stylesheet is injected before its class name is applied to the label, so the rules
        // are present in the page.
        css.ensureInjected();

        descriptionLabel.addStyleName(css.description());

        uiPanel.add(descriptionLabel);

        multiple = new Image(ICONS.multiple());
        // The icon stays hidden until setMultiple(true) is called. The margins offset it from the
        // content beside it.
        multiple.setVisible(false);
        multiple.getElement().getStyle().setMarginTop(0.3, Unit.EM);
        multiple.getElement().getStyle().setMarginLeft(0.5, Unit.EM);

        uiExtension.add(multiple);
    }

    @Override
    public void setDescription(String description) {
        descriptionLabel.setText(description);
    }

    @Override
    public void setMultiple(boolean listType) {
        multiple.setVisible(listType);
    }
}
