/*
 * Static helpers that turn component configurations into widgets through a ComponentStore, and raw
 * JavaScript objects into link and image configurations through JSONComponentConfigurationFactory.
 * Public entry points check their required arguments, then delegate to private methods that handle
 * null elements. The create methods wrap each object in a JSONObject, ask the factory for a
 * Component and check that it has the expected kind. tryFindEnum is a separate lookup of enum
 * constants by name.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.type.cdt.LinkKind;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public final class JsonComponents {
	/**
	 * A null array gives an empty array; otherwise the result has the same length and order, with
	 * a null entry for each null component.
	 */
	public static Widget[] widgets(Component[] components, Class<?> parentClass, ComponentStore store) {
		Preconditions.checkNotNull(store, "store is null");

		return null == components ?
				new Widget[0] :
				widgets0(components, parentClass, store);
	}

	private static Widget[] widgets0(Component[] components, Class<?> parentClass, ComponentStore store) {
		int count = components.length;
		Widget[] widgets = new Widget[count];

		for (int i = 0; i < count; i++) {
			widgets[i] = widget(components[i], parentClass, store);
		}

		return widgets;
	}

	/**
	 * A null component never reaches the store; Widget.asWidgetOrNull turns whatever the store
	 * builds into its widget form.
	 */
	private static Widget widget(Component component, Class<?> parentClass, ComponentStore store) {
		return null == component ?
				null :
				Widget.asWidgetOrNull(store.buildComponent(component, parentClass));
	}

	/**
	 * A null or empty name gives null. The match is on the exact, case-sensitive constant name and
	 * the first hit wins: "LEFT" finds a constant named LEFT, while "left" finds nothing and
	 * returns null.
	 */
	public static <E extends Enum<?>> E tryFindEnum(String name, E[] enums) {
		Preconditions.checkNotNull(enums, "enums is null");

		return Strings.isNullOrEmpty(name) ?
				null :
				tryFindEnumNonNullName(name, enums);
	}

	private static <E extends Enum<?>> E tryFindEnumNonNullName(String name, E[] enums) {
		E matched = null;

		for (E possible : enums) {
			if (name.equals(possible.name())) {
				matched = possible;
				break;
			}
		}

		return matched;
	}

	/**
	 * Unlike widgets, a null array gives null rather than an empty list. Null elements become null
	 * entries, so indexes line up with the input.
	 */
	public static List<Object> createLinks(JsArray<JavaScriptObject> json, JSONComponentConfigurationFactory factory) {
		Preconditions.checkNotNull(factory, "factory is null");

		List<Object> links = null;

		if (null != json) {
			int count = json.length();
			links = Lists.newArrayListWithExpectedSize(count);

			for (int i = 0; i < count; i++) {
				links.add(createLink0(json.get(i), factory));
			}
		}

		return links;
	}

	public static LinkKind createLink(JavaScriptObject jsoMaybeNull, JSONComponentConfigurationFactory factory) {
		Preconditions.checkNotNull(factory, "factory is null");

		return createLink0(jsoMaybeNull, factory);
	}

	private static LinkKind createLink0(JavaScriptObject jsoMaybeNull, JSONComponentConfigurationFactory factory) {
		return null == jsoMaybeNull ?
				null :
				createLink(new JSONObject(jsoMaybeNull), factory);
	}

	/**
	 * A null configuration from the factory passes through as null; any other component that is
	 * not a link is an error reporting its class and the JSON.
	 */
	private static LinkKind createLink(JSONObject json, JSONComponentConfigurationFactory factory) {
		Component component = factory.getConfiguration(json);

		if ((null != component) && ! (component instanceof LinkKind)) {
			throw new IllegalStateException("Expected LinkKind got " + component.getClass() + '=' + json);
		}

		return (LinkKind) component;
	}

	/**
	 * Same rules as createLinks but yields an array: a null array gives null, and null elements
	 * stay null at their index.
	 */
	public static ImageKind[] createImages(JsArray<JavaScriptObject> json, JSONComponentConfigurationFactory factory) {
		Preconditions.checkNotNull(factory, "factory is null");

		ImageKind[] images = null;

		if (null != json) {
			int count = json.length();
			images = new ImageKind[count];

			for (int i = 0; i < count; i++) {
				images[i] = createImage0(json.get(i), factory);
			}
		}

		return images;
	}

	public static ImageKind createImage(JavaScriptObject jsoMaybeNull, JSONComponentConfigurationFactory factory) {
		Preconditions.checkNotNull(factory, "factory is null");

		return createImage0(jsoMaybeNull, factory);
	}

	private static ImageKind createImage0(JavaScriptObject jsoMaybeNull, JSONComponentConfigurationFactory factory) {
		return null == jsoMaybeNull ?
				null :
				createImage(new JSONObject(jsoMaybeNull), factory);
	}

	private static ImageKind createImage(JSONObject json, JSONComponentConfigurationFactory factory) {
		Component component = factory.getConfiguration(json);

		if ((null != component) && ! (component instanceof ImageKind)) {
			throw new IllegalStateException("Expected ImageKind got " + component.getClass() + '=' + json);
		}

		return (ImageKind) component;
	}

	/**
	 * Throwing here stops instantiation even through reflection.
	 */
	private JsonComponents() {
		throw new UnsupportedOperationException();
	}
}
