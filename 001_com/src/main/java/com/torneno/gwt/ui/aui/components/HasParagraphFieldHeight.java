/*
 * Maps each paragraph field height to a pair of CSS class names, one for the text area and one for
 * the grid cell container around it. The class names are read from the shared CSS resources once,
 * when the interface is initialized, and stored in the enum constants. A ParagraphFieldHeight is
 * converted to its client constant by name, and implementers receive that constant through
 * setHeight.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.torneno.core.expr.portable.cdt.ParagraphFieldHeight;

/**
 *
 * Paragraph Field height styling helper
 */
public interface HasParagraphFieldHeight {
    static final TempoStyle TEMPO_STYLE = TempoResources.TEMPO_CSS.tempo();
    static final TextInputStyle TEXT_STYLE = SailResources.SAIL_USER_CSS.textArea();

    static final String SHORT_STYLE = TEXT_STYLE.shortParagraphFieldHeight();
    static final String MEDIUM_STYLE = TEXT_STYLE.mediumParagraphFieldHeight();
    static final String TALL_STYLE = TEXT_STYLE.tallParagraphFieldHeight();


    static final String SHORT_GRID_CELL_CONTAINER_STYLE = TEMPO_STYLE.shortTextAreaGridCellContainer();
    static final String MEDIUM_GRID_CELL_CONTAINER_STYLE = TEMPO_STYLE.mediumTextAreaGridCellContainer();
    static final String TALL_GRID_CELL_CONTAINER_STYLE = TEMPO_STYLE.tallTextAreaGridCellContainer();


    /**
     * Each height pairs the text area class with the class for the grid cell that holds it, so a
     * caller can switch both together.
     */
    public static enum ClientParagraphFieldHeight {
        SHORT(SHORT_STYLE, SHORT_GRID_CELL_CONTAINER_STYLE),
        MEDIUM(MEDIUM_STYLE, MEDIUM_GRID_CELL_CONTAINER_STYLE),
        TALL(TALL_STYLE, TALL_GRID_CELL_CONTAINER_STYLE);

        private final String paragraphFieldHeightStyleName;
        private final String gridCellContainerHeightStyleName;

        private ClientParagraphFieldHeight(String paragraphFieldHeightStyleName,
                                           String gridCellContainerHeightStyleName){
            this.paragraphFieldHeightStyleName = paragraphFieldHeightStyleName;
            this.gridCellContainerHeightStyleName = gridCellContainerHeightStyleName;
        }

        public String getParagraphFieldHeightStyleName(){
            return paragraphFieldHeightStyleName;
        }

        public String getGridCellContainerHeightStyleName(){
            return gridCellContainerHeightStyleName;
        }

        /**
         * Converts by constant name, so every ParagraphFieldHeight name needs a matching constant
         * here; an unknown name makes Enum.valueOf throw IllegalArgumentException, and a null
         * height throws NullPointerException.
         */
        public static ClientParagraphFieldHeight valueOf(ParagraphFieldHeight height) {
            return valueOf(height.name());
        }
    }

    void setHeight(ClientParagraphFieldHeight height);
}
