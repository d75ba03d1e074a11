package com.torneno.gwt.utils;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasSecondaryActions;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class CommonSecondaryActionUtils {
  private enum CommonSecondaryActionStyles {EDIT, BROWSEICON, CREATEICON}

  /**
   * Kept as an array so it can be passed straight to the varargs check.
   */
  private static final CommonSecondaryActionStyles[] EDIT = {CommonSecondaryActionStyles.EDIT}; 
  /**
   * Returns true if the styleName for a secondary action matches a common "edit action".
   */
  public static boolean isEditAction (String styleName) {
    return isAction(styleName, EDIT);
  }
  
  public static boolean isCommonSecondaryActionStyle(String styleName) {
    return isAction(styleName, CommonSecondaryActionStyles.values());
  }

  private static boolean isAction(String styleName, CommonSecondaryActionStyles... possibles) {
    // Case-insensitive match against the enum names, so "edit" and "Edit" both count; a null
    // styleName never matches.
    boolean is = false;
    for (CommonSecondaryActionStyles possible : possibles) {
      is = possible.name().equalsIgnoreCase(styleName);
      if (is) {
        break;
      }
    }
    return is;
  }

  /**
   * Adds the action to the fieldLayout as a secondary action if the styleName is an edit style.
   */
  public static void addEditAction(HasSecondaryActions fieldLayout, Component action, String styleName, String tooltip) {
    addActionIfAcceptable(fieldLayout, action, styleName, tooltip, EDIT);
  }
  
  /**
   * Adds the action to the fieldLayout as a secondary action if the styleName is a common secondary
   * action style.
   */
  public static void addCommonIconAction(HasSecondaryActions fieldLayout, Component action, String styleName, String tooltip) {
    addActionIfAcceptable(fieldLayout, action, styleName, tooltip, CommonSecondaryActionStyles.values());
   }

  private static void addActionIfAcceptable(HasSecondaryActions fieldLayout, Component action, String styleName, String tooltip,
      CommonSecondaryActionStyles... possibles) {
    Preconditions.checkNotNull(fieldLayout, "Parameter fieldLayout should not be null.");
    Preconditions.checkNotNull(action, "Parameter action should not be null.");
    // An empty styleName is rejected here even though it would simply fail to match.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(styleName), "Parameter styleName shouldn't be null or empty.");
    
    if (isAction(styleName, possibles)) {
      // A non-matching style is dropped silently; the caller gets no signal that the action was
      // not added.
      fieldLayout.addSecondaryAction(action, styleName, tooltip);
    }
  }
  
}
