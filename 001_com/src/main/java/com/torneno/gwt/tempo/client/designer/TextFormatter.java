/*
 * Converts formatted-text typed values into escaped HTML, widgets, Markdown or single plain values
 * by running each value through a FormattedTextProcessor with a listener. Each public conversion
 * builds a fresh processor and listener, calls convert with a one-element array and then reads the
 * listener's result, so no listener state carries over between calls. The HTML listener turns
 * paired begin and end callbacks into matching tags in one SafeHtmlBuilder, and its widget
 * subclass also turns linked items into deferred widgets attached by element id. The value
 * listeners ignore everything but one kind of callback and keep the last value of that kind they
 * received. Numbers, dates, times and timestamps are rendered through four injectable formatter
 * interfaces, which default to GWT-based implementations.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.RichTextDisplayFieldStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.core.expr.fn.text.SimpleText;
import com.torneno.core.expr.portable.cdt.FormattedTextConstants;
import com.torneno.core.expr.portable.cdt.HeaderSize;
import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.text.FormattedTextProcessor;
import com.torneno.type.text.MarkdownParser;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.i18n.client.TimeZone;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import javax.xml.namespace.QName;

/**
 * Converts formatted text typed values into HTML, widgets, Markdown or the
 * plain values they contain.
 */
public final class TextFormatter
{

  /**
   * Shared style resource that supplies the default large-text class and the class given to inline
   * images.
   */
  private static final RichTextDisplayFieldStyle CSS = SailResources.SAIL_USER_CSS.richText();
  /**
   * Handed to every FormattedTextProcessor, MarkdownParser and JsonContext, and used to look up
   * the formatted-text datatype.
   */
  private final ExtendedDataTypeProvider service;
  private final SafeTemplates template;
  private final DateFormatter dateFormatter;
  private final NumberFormatter numberFormatter;
  private final TimeFormatter timeFormatter;
  private final DateTimeFormatter dateTimeFormatter;

  /**
   * Zero-offset zone used when formatting Date and Time values, while timestamps are formatted in
   * the browser's zone.
   */
  private static final TimeZone GMT = TimeZone.createTimeZone(0);
  private final String largeTextCssClass;
  private static final String LARGE_TEXT_ELEMENT = "span";
  /**
   * Opening tag for large text, built once in the constructor; for a class "big" it is <span
   * class="big">.
   */
  final String largeTextBeginElement;

  /**
   * Receives every collaborator directly, so tests can pass stub formatters and templates in place
   * of the GWT-generated ones.
   */
  @VisibleForTesting TextFormatter(ExtendedDataTypeProvider service, SafeTemplates template, DateFormatter dateFormatter, NumberFormatter numberFormatter, TimeFormatter timeFormatter, DateTimeFormatter dateTimeFormatter, String largeTextCssClass)
  {
    this.service = service;
    this.template = template;
    this.dateFormatter = dateFormatter;
    this.numberFormatter = numberFormatter;
    this.timeFormatter = timeFormatter;
    this.dateTimeFormatter = dateTimeFormatter;
    this.largeTextCssClass = largeTextCssClass;
    this.largeTextBeginElement = "<" + LARGE_TEXT_ELEMENT + " class=\"" + this.largeTextCssClass + "\">";
  }

  /**
   * Creates the template through GWT.create, so it needs the GWT runtime or deferred binding to
   * work.
   */
  @VisibleForTesting
  TextFormatter(ExtendedDataTypeProvider service, String largeTextCssClass)
  {
    this(service, GWT.<SafeTemplates>create(SafeTemplates.class), new DateFormatterGwt(), new NumberFormatterGwt(), new TimeFormatterGwt(), new DateTimeFormatterGwt(), largeTextCssClass);
  }

  /**
   * Takes the large-text class from the shared style resource.
   */
  public TextFormatter(ExtendedDataTypeProvider service)
  {
    this(service, largeTextCssClass());
  }

  private static String largeTextCssClass()
  {
    return CSS.largeText();
  }

  /**
   * GWT generates the implementation; the String arguments text and title are HTML-escaped by the
   * template, while the URL must already be a SafeUri.
   */
  public interface SafeTemplates extends SafeHtmlTemplates
  {
    @Template("<a href=\"{1}\" title=\"{2}\">{0}</a>")
    SafeHtml messageWithLink(String text, SafeUri url, String title);
  }

  /**
   * Yields the last number found, truncated toward zero (3.9 gives 3, -3.9 gives -3), or 0 when
   * the text holds no number.
   */
  public TypedValue findInteger(TypedValue formattedText)
  {
       FormattedTextProcessor converter = new FormattedTextProcessor(service);
    IntegerListener listener = new IntegerListener();
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getValue();
  }

  /**
   * Yields the last number found unchanged, or 0.0 when the text holds no number.
   */
  public TypedValue findDecimal(TypedValue formattedText)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    DecimalListener listener = new DecimalListener();
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getValue();
  }
  
  /**
   * Wraps the last date found; with no date callback the wrapped value is null.
   */
  public TypedValue findDate(TypedValue formattedText)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    DateListener listener = new DateListener();
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getValue();
  }
  
  /**
   * Yields the last boolean branch reported, or false when there is none; the branch labels
   * themselves are not processed.
   */
  public TypedValue findBoolean(TypedValue formattedText)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    BooleanListener listener = new BooleanListener();
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getValue();
  }
  
  public String toMarkdown(TypedValue formattedText) {
    MarkdownParser parser = new MarkdownParser(service);
    return parser.formattedTextToMarkdown(formattedText);
  }

  /**
   * A null input returns null instead of reaching the parser.
   */
  public TypedValue fromMarkdown(String markdown) {
    if (markdown == null) {
      return null;
    }
    MarkdownParser parser = new MarkdownParser(service);
    return parser.markdownToFormattedText(markdown);
  }

  /**
   * Throws IllegalArgumentException when the value contains a linked item, because the plain HTML
   * listener cannot build components; such values need toWidget.
   */
  public SafeHtml toSafeHtml(TypedValue formattedText)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    ToSafeHtml listener = new ToSafeHtml();
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getSafeHtml();
  }

  /**
   * Renders like toSafeHtml, but linked items become anchors whose components are attached to the
   * returned panel under generated ids.
   */
  public Widget toWidget(TypedValue formattedText, ComponentStore store)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    ToWidget listener = new ToWidget(store);
    converter.convert(listener, new TypedValue[]{formattedText});
    return listener.getWidget();
  }

  /**
   * Joins plain text, link URLs, numbers and dates in callback order; styling, lists, times,
   * timestamps, booleans and icons add nothing.
   */
  public String findText(TypedValue tv)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    RawTextListener listener = new RawTextListener();
    converter.convert(listener, new TypedValue[]{tv});
    return listener.getValue();
  }
  
  public TypedValue findTime(TypedValue tv)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    TimeListener listener = new TimeListener();
    converter.convert(listener, new TypedValue[]{tv});
    return listener.getValue();
  }

  public TypedValue findTimestamp(TypedValue tv)
  {
    FormattedTextProcessor converter = new FormattedTextProcessor(service);
    DateTimeListener listener = new DateTimeListener();
    converter.convert(listener, new TypedValue[]{tv});
    return listener.getValue();
  }

  /**
   * Null input and a disabled formatted-text feature both return false before any datatype lookup;
   * otherwise the value's instance type id is compared with the formatted-text datatype's id.
   */
  public boolean isFormattedText(TypedValue text) {
    if (text == null) {
      return false;
    }
    if (!GWTSystem.get().isFormattedTextEnabled()) {
      return false;
    }
    QName datatypeQNameFormatted = FormattedTextConstants.QNAME;
    Datatype datatypeFormatted = service.getTypeByQualifiedName(datatypeQNameFormatted);
    return text.getInstanceType().equals(datatypeFormatted.getId());
  }

  /**
   * The four formatter interfaces are seams that let tests replace the GWT formatting used by the
   * HTML listener.
   */
  public interface DateFormatter {
    String format(Date value, String formatting);
  }

  public interface NumberFormatter {
    String format(double value, String formatting);
  }

  public interface TimeFormatter {
    String format(Time time, String formatting);
  }

  public interface DateTimeFormatter {
    String format(Timestamp value, String formatting);
  }

  private static class DateFormatterGwt implements DateFormatter {
    @Override
    public String format(Date value, String formatting) {
      DateTimeFormat formatter = DateTimeFormat.getFormat(formatting);
      return formatter.format(value, GMT);
    }
  }

  /**
   * Renders through SimpleText with the fixed separators below; when the pattern is rejected with
   * NumberFormatException it falls back to Java's plain form, so 2.5 gives "2.5".
   */
  private static class NumberFormatterGwt implements NumberFormatter {
    @Override
    public String format(double value, String formatting) {
      try {
        return SimpleText.doubleToText(formatting, value, new TextNumberFormatter());
      } catch (NumberFormatException e) {
        return Double.toString(value);
      }
    }
  }

  private static class TimeFormatterGwt implements TimeFormatter {
    @Override
    public String format(Time value, String formatting) {
      DateTimeFormat formatter = DateTimeFormat.getFormat(formatting);
      return formatter.format(value, GMT);
    }
  }

  private static class DateTimeFormatterGwt implements DateTimeFormatter {
    @Override
    public String format(Timestamp value, String formatting) {
      DateTimeFormat formatter = DateTimeFormat.getFormat(formatting);
      // GWT's DateTimeFormat automatically takes the local timezone specified by browser.
      return formatter.format(value);
    }
  }


  /**
   * Writes markup into one builder as callbacks arrive, so the processor must report begin and end
   * events in properly nested pairs for the tags to balance.
   */
  private class ToSafeHtml implements FormattedTextProcessor.Listener
  {

    /**
     * Public and created at construction so that ToWidget's deferred panel can wrap this same
     * builder.
     */
    public final SafeHtmlBuilder builder = new SafeHtmlBuilder();

    /**
     * Current list nesting, raised on each list start and lowered on each list end.
     */
    private int listDepth = 0;

    @Override
    public void onStrongBegin()
    {
      builder.appendHtmlConstant("<strong>");
    }

    @Override
    public void onStrongEnd()
    {
      builder.appendHtmlConstant("</strong>");
    }

    @Override
    public void onHeaderBegin(HeaderSize size)
    {
      // LARGE, MEDIUM and SMALL map to h4, h5 and h6; any other size writes no tag here and none
      // in onHeaderEnd, so the output still balances.
      switch (size)
      {
        case LARGE:
          builder.appendHtmlConstant("<h4>");
          break;
        case MEDIUM:
          builder.appendHtmlConstant("<h5>");
          break;
        case SMALL:
          builder.appendHtmlConstant("<h6>");
          break;
        default:
      }
    }

    @Override
    public void onHeaderEnd(HeaderSize size)
    {
      switch (size)
      {
        case LARGE:
          builder.appendHtmlConstant("</h4>");
          break;
        case MEDIUM:
          builder.appendHtmlConstant("</h5>");
          break;
        case SMALL:
          builder.appendHtmlConstant("</h6>");
          break;
        default:
      }
    }

    @Override
    public void onEmphasisBegin()
    {
      builder.appendHtmlConstant("<em>");
    }

    @Override
    public void onEmphasisEnd()
    {
      builder.appendHtmlConstant("</em>");
    }

    @Override
    public void onLargeTextBegin()
    {
      // Uses the outer instance's prebuilt tag, so the class chosen at construction applies to
      // every large-text span.
      builder.appendHtmlConstant(TextFormatter.this.largeTextBeginElement);
    }

    @Override
    public void onLargeTextEnd()
    {
      builder.appendHtmlConstant("</" + LARGE_TEXT_ELEMENT + ">");
    }

    @Override
    public void onUnderlineBegin()
    {
      builder.appendHtmlConstant("<u>");
    }

    @Override
    public void onUnderlineEnd()
    {
      builder.appendHtmlConstant("</u>");
    }

    @Override
    public void onText(String text)
    {
      // Text is always escaped, so markup characters in the content show literally.
      builder.appendEscaped(text);
    }

    @Override
    public void onLink(String text, String url, String title)
    {
      // UriUtils sanitizes the string into a SafeUri, so a URL with an unsafe scheme does not
      // reach the href unchanged.
      SafeUri safeUri = UriUtils.fromString(url);
      SafeHtml linkInlineHtml = template.messageWithLink(text, safeUri, title);
      builder.append(linkInlineHtml);
    }

    @Override
    public void onLinkedItemBegin(TypedValue link)
    {
      // Linked items need a component store, which only ToWidget has; both begin and end reject
      // them here.
      throw new IllegalArgumentException("Cannot handle dynamic HTML");
    }

    @Override
    public void onLinkedItemEnd()
    {
      throw new IllegalArgumentException("Cannot handle dynamic HTML");
    }

    @Override
    public void onNumber(double value, String formatting)
    {
      builder.appendEscaped(numberFormatter.format(value, formatting));
    }

    public SafeHtml getSafeHtml()
    {
      return builder.toSafeHtml();
    }

    @Override
    public void onDate(Date value, String formatting)
    {
      builder.appendEscaped(dateFormatter.format(value, formatting));
    }

    @Override
    public void onColorBegin(String color)
    {
      // String.valueOf turns a null color into "null" before escaping, so the attribute value is
      // always escaped text.
      String temp = "<FONT COLOR=\"" + SafeHtmlUtils.htmlEscape(String.valueOf(color)) + "\">";
      builder.appendHtmlConstant(temp);
    }

    @Override
    public void onColorEnd()
    {
      builder.appendHtmlConstant("</FONT>");
    }
    
    @Override
    public void onTime(Time value, String formatting)
    {
      builder.appendEscaped(timeFormatter.format(value, formatting));
    }

    @Override
    public void onDateTime(Timestamp value, String formatting) {
      builder.appendEscaped(dateTimeFormatter.format(value, formatting));
    }

    @Override
    public void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor)
    {
      // Converting the label with this same listener sends its markup into the shared builder at
      // the current position and keeps listDepth consistent.
      processor.convert(this, trueLabel); //Pass self into converter to share state
    }

    @Override
    public void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor)
    {
      processor.convert(this, falseLabel); //Pass self into converter to share state
    }

    @Override
    public void onOrderedListBegin()
    {
      // The depth is written before it is raised, so the outermost list gets 0; nesting cycles 0,
      // 1, 2, 0 for depths one to four. Unordered lists share the same counter.
      builder.appendHtmlConstant("<ol data-list-depth=\"" + listDepth % 3 + "\">");
      listDepth++;
    }

    @Override
    public void onOrderedListEnd()
    {
      // Lowered before the closing tag so a following sibling list starts at the same depth value
      // as this one.
      listDepth--;
      builder.appendHtmlConstant("</ol>");
    }

    @Override
    public void onUnorderedListBegin()
    {
      builder.appendHtmlConstant("<ul data-list-depth=\"" + listDepth % 3 + "\">");
      listDepth++;
    }

    @Override
    public void onUnorderedListEnd()
    {
      listDepth--;
      builder.appendHtmlConstant("</ul>");
    }

    @Override
    public void onListItemBegin()
    {
      builder.appendHtmlConstant("<li>");
    }

    @Override
    public void onListItemEnd()
    {
      builder.appendHtmlConstant("</li>");
    }

    @Override
    public void onImgReceived(ImageKind image) {
      // The icon renderer returns SafeHtml, which is added with the inline-image class.
      builder.append(IconRenderer.render(image, CSS.inlineImage()));
    }

    @Override
    public void onFontAwesomeIconReceived(String iconId, int fontSize, String fontColor) {
      // The icon HTML is appended as a constant without escaping.
      String fontAwesomeIconHtml = FontAwesomeIconRenderer.renderHtmlConstant(iconId, fontSize, fontColor);
      builder.appendHtmlConstant(fontAwesomeIconHtml);
    }
  }

  /**
   * Adds linked-item support on top of the HTML output, using a panel that wraps the inherited
   * builder.
   */
  private class ToWidget extends ToSafeHtml
  {

    private final ComponentStore store;

    /**
     * Superclass fields are set up before this initializer runs, so builder already exists when
     * the panel takes it.
     */
    private final HtmlPanelDeferred rootPanel = new HtmlPanelDeferred(builder);

    ToWidget(ComponentStore store)
    {
      this.store = store;
    }

    public Widget getWidget()
    {
      return rootPanel.asWidget();
    }

    @Override
    public void onLinkedItemBegin(TypedValue link)
    {
      // A fresh id ties the anchor in the markup to the widget the panel attaches later.
      String id = DOM.createUniqueId();
      builder.appendHtmlConstant("<a href=\"#\" id=\"" + id + "\">");

      // The link value is converted to JSON, read into a component configuration and built by the
      // store, which is given this class.
      Component c = new JSONComponentConfigurationFactory().getConfiguration((JSONObject) JsonConverter.toJsonObject(link, new JsonContext(service)));
      com.talsatra.gwt.components.framework.Component component = store.buildComponent(c, TextFormatter.class);
      if (c != null)
      {
        // The component is queued under the anchor id; the anchor's closing tag comes from
        // onLinkedItemEnd.
        rootPanel.addDeferredWidget(id, component, true);
      }
    }

    @Override
    public void onLinkedItemEnd()
    {
      builder.appendHtmlConstant("</a>");
    }
  }

  /**
   * Supplies empty handlers for every callback, so each value listener overrides only the
   * callbacks it needs and getValue.
   */
  private abstract class BaseListener<T> implements FormattedTextProcessor.Listener
  {

    @Override
    public void onStrongBegin()
    {
    }

    @Override
    public void onStrongEnd()
    {
    }

    @Override
    public void onHeaderBegin(HeaderSize size)
    {
    }

    @Override
    public void onHeaderEnd(HeaderSize size)
    {
    }

    @Override
    public void onEmphasisBegin()
    {
    }

    @Override
    public void onEmphasisEnd()
    {
    }

    @Override
    public void onLargeTextBegin()
    {
    }

    @Override
    public void onLargeTextEnd()
    {
    }
    
    @Override
    public void onUnderlineBegin()
    {
    }

    @Override
    public void onUnderlineEnd()
    {
    }

    @Override
    public void onText(String text)
    {
    }

    @Override
    public void onLink(String text, String url, String title)
    {
    }

    @Override
    public void onLinkedItemBegin(TypedValue link)
    {
    }

    @Override
    public void onLinkedItemEnd()
    {
    }

    @Override
    public void onNumber(double value, String formatting)
    {
    }

    @Override
    public void onDate(Date value, String formatting)
    {

    }

    @Override
    public void onTime(Time value, String formatting)
    {

    }
    @Override
    public void onDateTime(Timestamp value, String formatting)
    {

    }

    @Override
    public void onColorBegin(String color)
    {
    }
    
    @Override
    public void onColorEnd()
    {
    }

    /**
     * The base handlers do not recurse into boolean labels, so label content never reaches the
     * value listeners.
     */
    @Override
    public void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor)
    {
    }

    @Override
    public void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor)
    {
    }

    @Override
    public void onOrderedListBegin()
    {
    }

    @Override
    public void onOrderedListEnd()
    {
    }

    @Override
    public void onUnorderedListBegin()
    {
    }

    @Override
    public void onUnorderedListEnd()
    {
    }

    @Override
    public void onListItemBegin()
    {
    }

    @Override
    public void onListItemEnd()
    {
    }

    @Override
    public void onImgReceived(ImageKind image) {
    }

    @Override
    public void onFontAwesomeIconReceived(String iconId, int fontSize, String fontColor) {
    }

    public abstract T getValue();
  }

  private class IntegerListener extends BaseListener<TypedValue>
  {

    /**
     * Stays 0 until a number arrives; each later number overwrites it.
     */
    private int value;

    @Override
    public void onNumber(double value, String formatting)
    {
      // Java's narrowing cast truncates toward zero and clamps out-of-range values, so 3e10
      // becomes 2147483647 and NaN becomes 0.
      this.value = (int) value;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.INTEGER, value);
    }
  }

  private class DecimalListener extends BaseListener<TypedValue>
  {

    private double value;

    @Override
    public void onNumber(double value, String formatting)
    {
      this.value = value;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.DOUBLE, value);
    }
  }
  
  private class DateListener extends BaseListener<TypedValue>
  {

    /**
     * Remains null when no date is reported, and getValue then wraps null.
     */
    private Date value;

    @Override
    public void onDate(Date value, String formatting)
    {
      this.value = value;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.DATE, value);
    }
  }
  
  private class TimeListener extends BaseListener<TypedValue>
  {

    private Time value;

    @Override
    public void onTime(Time value, String formatting)
    {
      this.value = value;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.TIME, value);
    }
  }

  private class DateTimeListener extends BaseListener<TypedValue>
  {

    private Timestamp value;

    @Override
    public void onDateTime(Timestamp value, String FOrmatting)
    {
      this.value = value;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.TIMESTAMP, value);
    }
  }

  private class BooleanListener extends BaseListener<TypedValue>
  {

    /**
     * Each branch callback overwrites this, so the last one reported decides the result.
     */
    private boolean value;

    @Override
    public void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor)
    {
      this.value = true;
    }

    @Override
    public void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor)
    {
      this.value = false;
    }

    @Override
    public TypedValue getValue()
    {
      return new TypedValue(TalsatraTypeLong.BOOLEAN, value);
    }
  }
  
  /**
   * Collects a plain-text rendering in a StringBuilder that grows across all callbacks of one
   * conversion.
   */
  private class RawTextListener extends BaseListener<String>
  {

    public StringBuilder builder = new StringBuilder();

    @Override
    public void onText(String text)
    {
      builder.append(text);
    }

    @Override
    public void onLink(String text, String url, String title)
    {
      // Only the URL is kept; the link's visible text is dropped.
      builder.append(url);
    }

    @Override
    public void onNumber(double value, String formatting)
    {
      // StringBuilder appends Java's double form, so 5 becomes "5.0" whatever the formatting
      // pattern says.
      builder.append(value);
    }

    @Override
    public void onDate(Date value, String formatting)
    {
      // The java.sql.Date string form is year-month-day, so the formatting pattern is ignored.
      builder.append(value.toString());
    }

    @Override
    public String getValue()
    {
      return builder.toString();
    }
  }

  /**
   * Callback object that SimpleText uses to format numbers; separators are fixed to "." and ",",
   * and comparisons are exact.
   */
  private static class TextNumberFormatter implements SimpleText.NumberFormatter {

    private static final String DECIMAL = ".";
    private static final String GROUPING = ",";

    @Override
    public String format(String formatting, Double value) {
      NumberFormat test = NumberFormat.getFormat(formatting);

      // Formats the absolute value, so -2 and 2 give the same digits from this method.
      return test.format(Math.abs(value));
    }

    @Override public String getDecimal() {
      return (DECIMAL);
    }

    @Override public String getGrouping() {
      return (GROUPING);
    }

    @Override public SimpleText.Criteria getCriteria() {
      return (criteria);
    }

    /**
     * Plain comparisons with no tolerance, so 0.1 + 0.2 does not equal 0.3 here.
     */
    private static final SimpleText.Criteria criteria = new SimpleText.Criteria() {
      @Override public boolean eq(double x, double y) {
        return (x == y);
      }

      @Override public boolean ne(double x, double y) {
        return (x != y);
      }

      @Override public boolean let(double x, double y) {
        return (x <= y);
      }

      @Override public boolean lt(double x, double y) {
        return (x < y);
      }

      @Override public boolean get(double x, double y) {
        return (x >= y);
      }

      @Override public boolean gt(double x, double y) {
        return (x > y);
      }
    };

    /**
     * Floors rather than truncates, so -1.5 gives -2.
     */
    @Override public int toleranceFloor(double x) {
      return ((int) Math.floor(x));
    }

    @Override public double toleranceMod(double a, double b) {
      // Java's remainder keeps the sign of the dividend, so -7 % 3 gives -1.
      return (a % b);
    }
  }
}
