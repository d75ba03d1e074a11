/*
 * Builds a Scoreboard widget from its configuration. The widget is created with the creator and
 * the configuration is read from the model in the constructor. build0 then copies the label, score
 * and score colour into the widget.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.Scoreboard;

public class ScoreboardCreator extends ComponentCreator<Scoreboard, com.torneno.type.cdt.Scoreboard> {

   private final Scoreboard scoreboard = new Scoreboard();
   /**
    * Captured once at construction, so build0 reads this configuration rather than a later model.
    */
   private final com.torneno.type.cdt.Scoreboard config;

   public ScoreboardCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<Scoreboard, com.torneno.type.cdt.Scoreboard> model) {
      super(store, eventBus, model);
      this.config = model.getConfiguration();
   }

   @Override
   public void build0() {
      scoreboard.setLabel(config.getLabel());
      scoreboard.setScore(config.getScore());
      scoreboard.setScoreColor(config.getScoreColor());

   }

   @Override
   public Scoreboard getComponent() {
      return scoreboard;
   }
}
