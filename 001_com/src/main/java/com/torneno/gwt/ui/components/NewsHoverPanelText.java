package com.torneno.gwt.ui.components;

import com.google.gwt.i18n.client.Messages;

/**
 * An interface for accessing localization data specified in a property file.<br/>
 * Localized messages are defined as methods which return String, and may take
 * arguments. By default, the locale represented by resources in this class will
 * be the default locale at GWT compile time. To access dynamic locales instead,
 * use {@link com.google.gwt.i18n.client.Dictionary}.
 * <p>
 * Messages may use {} notation to specify parameters; arguments to the method
 * will be substituted in to the appropriate parameter. Parameters are
 * referenced by number starting at 0 and may be used any number of times. If
 * you wish to use a literal '{' or '}' in the message, quote it as '{' or '}'
 * if single quoted or ''{''}'' if double quoted.
 * </p>
 * <p>
 * Annotating the interface and methods with Message Annotations gives the
 * translators more information.
 * </p>
 * <p>
 * Tokens of the form $([A-Z_]+)\$ [meaning that any capital string starting and
 * ending with a $] in the @DefaultMessage string are treated as calls to
 * get(CONSTANT_NAME). Any call substitutions are carried out before parameter
 * substitution. If you wish to put a literal $$ in the string, simply quote one
 * of them with ' (single quotes) or '' (double quotes).
 * </p>
 * <p>
 * If you wish to use a literal "{" or "}" character in a message string
 * failure to quote the braces as described might produce a compile time error
 * or unexpected results.
 * </p>
 */
public interface NewsHoverPanelText extends Messages
{
  // ====================================================== Buttons
  // ======================================================

  @Meaning("Button label for Follow")
  @DefaultMessage("Follow")
  String follow();

  @Meaning("Button label for Unfollow")
  @DefaultMessage("Unfollow")
  String unfollow();

  // ====================================================== Image text
  // ======================================================

  @Meaning("Alternative text for the avatar image.")
  @DefaultMessage("Profile photo for {0}")
  String avatarAlt(String name);

}
