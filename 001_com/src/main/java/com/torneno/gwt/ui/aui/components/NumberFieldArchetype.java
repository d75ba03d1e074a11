package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

/**
 * <p/>
 * Implementations of NumberField should provide the following bits of UI:
 * <p/>
 * <ul>
 * <li>A field label (see {@link com.talsatra.gwt.components.framework.HasLabel})</li>
 * <li>An optional field instruction. (e.g., "Click the link to navigate to the web page."). See
 * {@link com.torneno.gwt.ui.components.HasFieldInstructions}</li>
 * <li>An input that accepts keyboard input exclusively numbers.</li>
 * </ul>
 * <p/>
 * Example:
 * <p/>
 * <pre xml>
 * <!--
 * <jade:field id="numberField" label="Number Field's Label" instructions="Please enter an integer number." required="true">
 * <jade:numberField/>
 * </jade:field>
 * -->
 * <div id="numberField" class="field aui-field-required">
 * <label for=" numberField">Number Field's Label</label>
 * <p class="description">Please enter an integer number.</p>
 * <span class="jadenumberfield aui-textfield"><span class="aui-icon aui-icon-none" title=""></span><input id="numberField" type="text"/></span>
 * </div>
 * </pre>
 * <p/>
 */
public interface NumberFieldArchetype extends Component,
    IsFocusable, com.talsatra.gwt.components.framework.HasLabel, HasInstructions, HasRequired, HasEnabled, Focusable,
    HasReadOnly, Validatable<InputValue<Number>>, HasValue<InputValue<Number>>, HasSafeHtml, HasKeyUpHandlers,
    HasBlurHandlers, HasKeyDownHandlers, HasInputElement {
}
