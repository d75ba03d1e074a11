package java.text;

/**
 * GWT emulation of java.text.MessageFormat with the member client code calls: the static
 * format, which puts each argument's text in place of {n} (any format type and style given
 * after the index are not applied) and reads '' as a quote and '...' as quoted text.
 */
public class MessageFormat {

  private MessageFormat() {
  }

  public static String format(String pattern, Object... arguments) {
    StringBuilder sb = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < pattern.length(); i++) {
      char c = pattern.charAt(i);
      if (c == '\'') {
        // Two quotes in a row give one literal quote, even inside quoted text.
        if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'') {
          sb.append('\'');
          i++;
        } else {
          // A single quote opens or closes quoted text, where braces are copied literally.
          quoted = !quoted;
        }
      } else if (c == '{' && !quoted) {
        int end = pattern.indexOf('}', i);
        if (end < 0) {
          throw new IllegalArgumentException("Unmatched braces in the pattern.");
        }
        String spec = pattern.substring(i + 1, end);
        int comma = spec.indexOf(',');
        // Anything after a comma is ignored, and an index that is not a number throws
        // NumberFormatException.
        int index = Integer.parseInt((comma < 0 ? spec : spec.substring(0, comma)).trim());
        // An index past the arguments, such as {3} with two arguments, is written back unchanged.
        if (arguments != null && index < arguments.length) {
          // A null argument is written as "null".
          sb.append(String.valueOf(arguments[index]));
        } else {
          sb.append('{').append(spec).append('}');
        }
        i = end;
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
