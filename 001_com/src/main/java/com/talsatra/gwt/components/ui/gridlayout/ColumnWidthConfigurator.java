package com.talsatra.gwt.components.ui.gridlayout;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;

/**
 * Sets the width of a grid column on the column's element.
 */
public interface ColumnWidthConfigurator {
  /** Makes configurators. */
  interface Factory {
    /** @return a configurator that gives the column this width */
    ColumnWidthConfigurator buildWidthValueConfigurator(double value, Style.Unit unit);

    /** @return a configurator for a column of icons: as narrow as an icon */
    ColumnWidthConfigurator buildIconConfigurator();

    /** @return a configurator for a narrow column: as wide as its content */
    ColumnWidthConfigurator buildNarrowConfigurator();
  }

  Factory FACTORY = new Factory() {
    @Override
    public ColumnWidthConfigurator buildWidthValueConfigurator(final double value, final Style.Unit unit) {
      return new ColumnWidthConfigurator() {
        @Override
        public void configure(Element column) {
          // Any CSS unit works; for example, 25 with PCT gives a width of 25%.
          column.getStyle().setWidth(value, unit);
        }
      };
    }

    @Override
    public ColumnWidthConfigurator buildIconConfigurator() {
      return new ColumnWidthConfigurator() {
        @Override
        public void configure(Element column) {
          // The inline width is removed so that the icon-column class can size the column.
          column.getStyle().clearWidth();
          column.addClassName(GridLayout.STYLE_ICON_COLUMN);
        }
      };
    }

    @Override
    public ColumnWidthConfigurator buildNarrowConfigurator() {
      return new ColumnWidthConfigurator() {
        @Override
        public void configure(Element column) {
          // A 1px width together with the narrow class is what makes the column only as wide as
          // its content needs.
          column.getStyle().setWidth(1, Style.Unit.PX);
          column.addClassName(GridLayout.STYLE_NARROW_COLUMN);
        }
      };
    }
  };

  void configure(Element column);
}
