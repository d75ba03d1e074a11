package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BoxWithFloatedElementsPanel;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.Widget;

/**
 * The MultiColumn field is a widget that lays out its content in a given number of columns.
 * <p/>
 * <pre xml>
 * <!--
 *   <jade:multiColumn
 *  width="align-max"
 *  >
 *  <jade:add columnYield="column1" column="1">
 *    <jade:field id="name" label="Name" required="true" width="fixed">
 *      <jade:textField visibleLength="10">Britney</jade:textField>
 *    </jade:field>
 *  </jade:add>
 *  <jade:add columnYield="column1" column="2">
 *    <jade:field id="year" label="Year Released" width="fixed" >
 *      <jade:textField visibleLength="10">2007</jade:textField>
 *    </jade:field>
 *  </jade:add>
 *  <jade:add columnYield="column1" column="3">
 *    <jade:field id="artist" label="Artist" width="fixed" >
 *      <jade:textField visibleLength="10">Gorilla</jade:textField>
 *    </jade:field>
 *  </jade:add>
 *  </jade:multiColumn>
 *  -->
 *
 *  <div class="aui-column-container">
 *    <div title="&nbsp;" class="aui-column aui-column-1x3 aui-column-first">
 *      <div id="id" class="field">
 *        <label for="name">Name</label>
 *        <span class="jadetextfield jadetextfield-visible-length-10 aui-textfield"><span class="aui-icon aui-icon-none" title=""></span><input id="name" type="text" value="Britney"/></span>
 *      </div>
 *    </div>
 *    <div title="&nbsp;" class="aui-column aui-column-2x3">
 *      <div id="year" class="field">
 *        <label for="year">Year Released</label>
 *        <span class="jadetextfield jadetextfield-visible-length-10 aui-textfield"><span class="aui-icon aui-icon-none" title=""></span><input id="year" type="text" value="2007"/></span>
 *      </div>
 *    </div>
 *    <div title="&nbsp;" class="aui-column aui-column-3x3 aui-column-last">
 *      <div id="artist" class="field">
 *        <label for="artist">Artist</label>
 *        <span class="jadetextfield jadetextfield-visible-length-10 aui-textfield"><span class="aui-icon aui-icon-none" title=""></span><input id="artist" type="text" value="Gorilla"/></span>
 *      </div>
 *    </div>
 *  </div>
 *  </pre>
 * <p/>
 * The template for this column field section is as follows:
 * <p/>
 * <pre xml>
 * <!--
 *  <div class="aui-column-container">
 *    <div title="&nbsp;" class="aui-column aui-column-1x3 aui-column-first">
 *      <jade:ref yields="column1" yieldsCol="1"/>
 *    </div>
 *    <div title="&nbsp;" class="aui-column aui-column-2x3">
 *      <jade:ref yields="column1" yieldsCol="2"/>
 *    </div>
 *    <div title="&nbsp;" class="aui-column aui-column-3x3 aui-column-last">
 *      <jade:ref yields="column1" yieldsCol="3"/>
 *    </div>
 *  </div>
 *  -->
 *  </pre>
 */
@SailSelectionCompatible
public class MultiColumn extends Composite implements MultiColumnArchetype {

  /**
   * This enum specifies the style that the multicolumn will be constructed with.
   */
  public enum MultiColumnStyle {
    /*
     * The default background, a light gray that takes on tempo styles via the base css
     */
    DEFAULT,
    /*
     * The blue info background that takes on tempo styles.
     */
    INFO,
    /*
     * The red Error background for that takes on tempo styles.
     */
    ERROR,
    /*
     * The yellow error background that takes on tempo styles.
     */
    WARNING;

    /**
     * Maps a style name to the enum; null gives DEFAULT, and any other value must match a constant
     * name exactly, so "info" throws IllegalArgumentException where "INFO" works.
     */
    public static MultiColumnStyle getStyle(String style) {
      if (style == null) {
        return DEFAULT;
      }

      return MultiColumnStyle.valueOf(style);
    }
  }
  /**
   * This enumeration details the style of the infosection panel.
   */
  public static enum InfoSectionStyle {
    /**
     * Only ERROR and WARNING add an extra class in asInfoSection; STANDARD keeps the plain info
     * box.
     */
    STANDARD, ERROR, WARNING
  }
  /**
   * Created through GWT.create so that deferred binding supplies the generated binder for the
   * ui.xml template.
   */
  private static MultiColumnUiBinder uiBinder = (MultiColumnUiBinder) GWT.create(MultiColumnUiBinder.class);
  private static final TempoStyle tempoStyle = TempoResources.TEMPO_CSS.tempo();

  private static final String COLUMN_PANEL = "column_panel";
  /**
   * Ensure that the entire layout has a debugId.
   */
  public static final String DEBUG_ID = "talsatra-dashboard";
  /**
   * The inner layout panel.
   */
  @UiField BoxWithFloatedElementsPanel panel;
  /**
   * Classes from the template's CssResource; they only mark columns when there is more than one
   * column.
   */
  @UiField Style style;

  /**
   * The current validation listener to notify of any validation changes.
   */
  private ParentValidationListener validationListener;

  /**
   * This is the constructor for the Layout.
   */
  public MultiColumn() {
    // The template must be bound before the debug id or selection handling touch the element,
    // since getElement needs the initialized widget.
    initWidget(uiBinder.createAndBindUi(this));
    ensureDebugId(DEBUG_ID);
    HighlightHelper.makeSelectable(getElement());
  }

  @Override
  public void setNumberOfColumns(int numberOfColumns) {
    // Rebuilds from scratch, so widgets added earlier are dropped; set the count before calling
    // add.
    panel.clear();
    for (int i = 0; i < numberOfColumns; i++) {
      FlowPanel p = new FlowPanel();
      p.addStyleName(COLUMN_PANEL);

      // If there are multiple columns, we need to be able to distinguish them for the purpose of styling
      if (numberOfColumns > 1) {
        p.addStyleName(style.column());
        p.addStyleName("talsatraMultiColumnComponent");

        // Only the first two columns get left or right classes; a third or later column has just
        // the shared column classes.
        if (i == 0) {
          p.addStyleName(style.left());
        } else if (i == 1) {
          p.addStyleName(style.right());
        }
      }
      panel.add(p);
    }
  }

  @Override
  public void add(IsWidget w, int column) {
    // A column index outside the created columns is silently ignored, so the widget is never
    // shown; negative indexes are not guarded and will fail in getWidget.
    if (column < panel.getWidgetCount()) {
      FlowPanel p = (FlowPanel) panel.getWidget(column);
      p.add(w);
    }
  }

  @Override
  public void setParentCellListener(IsValidatableChild.ParentValidationListener validationListener) {
    this.validationListener = validationListener;
  }

  @Override
  public IsValidatableChild.ParentValidationListener getParentValidationListener() {
    return validationListener;
  }

  @Override
  public void setAutoAlignment() {
    addStyleName(tempoStyle.alignment());
    // Drops every class from the panel's first child element so that the tempo button panel class
    // set next applies instead of the default content styling.
    panel.getElement().getFirstChildElement().removeAttribute("class");
    panel.setContentStyleNames(tempoStyle.buttonPanel());
    // Mirrors setNumberOfColumns: the column classes were only added when there were two or more
    // columns, so there is nothing to swap for one.
    if (panel.getWidgetCount() > 1) {
      for (int i = 0; i < panel.getWidgetCount(); i++) {
        Widget w = panel.getWidget(i);
        w.removeStyleName(style.column());
        w.removeStyleName("talsatraMultiColumnComponent");
        w.removeStyleName(style.left());
        w.removeStyleName(style.right());
        w.removeStyleName(style.column());
        // As in setNumberOfColumns, only the first two columns take tempo left and right classes.
        if (i == 0) {
          w.addStyleName(tempoStyle.left());
        } else if (i == 1) {
          w.addStyleName(tempoStyle.right());
        }
      }
    }
  }

  /**
   * Makes this instance of a panel an info section panel.
   */
  @Override
  public void asInfoSection() {
    addStyleName(tempoStyle.infoBox());
  }

  /**
   * Makes this instance of a panel an info section panel with a certain style.
   *
   * @param style the style of the info panel.
   */
  @Override
  public void asInfoSection(InfoSectionStyle style) {
    // The base info box class is always applied, with the error or warning class layered on top of
    // it.
    asInfoSection();
    switch (style) {
      case ERROR:
        addStyleName(tempoStyle.errorInfoBox());
        break;
      case WARNING:
        addStyleName(tempoStyle.warnInfoBox());
        break;
      default:
        break;
    }
  }

  @Override
  public void setBorderless(boolean borderless) {
    String borderlessClass = tempoStyle.borderless();
    if (borderless) {
      addStyleName(borderlessClass);
    } else {
      removeStyleName(borderlessClass);
    }
  }

  /**
   * Forwards resize only one level down, to direct children of each column that implement
   * RequiresResize; deeper widgets rely on those children to pass it on.
   */
  @Override
  public void onResize() {
    // Guards against a call made before the template has bound the panel.
    if (panel != null) {
      int panelWidgetCount = panel.getWidgetCount();
      for (int foo = 0; foo < panelWidgetCount; foo++) {
        // The cast holds because setNumberOfColumns only ever adds FlowPanels to the panel.
        FlowPanel p = (FlowPanel) panel.getWidget(foo);
        int pWidgetCount = p.getWidgetCount();
        for (int bar = 0; bar < pWidgetCount; bar++) {
          Widget widget = p.getWidget(bar);
          if (widget instanceof RequiresResize) {
            ((RequiresResize) widget).onResize();
          }
        }
      }
    }
  }

  @Override
  public void fillParent() {
    panel.fillParent();
  }

  /**
   * The UI Binder interface for this panel.
   *
   */
  interface MultiColumnUiBinder extends UiBinder<Widget, MultiColumn> {
  }

  /**
   * The css reference that provides the multicolumn sails a generic style.
   *
   */
  interface Style extends CssResource {
    String column();
    String left();
    String right();
  }
}
