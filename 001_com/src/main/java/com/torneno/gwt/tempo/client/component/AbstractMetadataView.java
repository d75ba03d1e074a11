/*
 * Base for a feed entry's metadata widget. It holds a relative-date component passed in by the
 * caller and a favorite image filled by a subclass's template, and switches that image between
 * star icons.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;

/**
 * The metadata line of a feed entry: its relative date and its favorite star. Each subclass binds a template holding
 * both fields.
 */
public abstract class AbstractMetadataView extends Composite {

  interface Resources extends ClientBundle {
    @Source("participants.png")
    ImageResource participantsIcon();

    @Source("lock.png")
    ImageResource lockIcon();

    @Source("star_on.png")
    ImageResource starOnIcon();

    @Source("star_off.png")
    ImageResource starOffIcon();
  }

  /**
   * Created once and shared by every instance and subclass.
   */
  protected static final Resources resources = GWT.create(Resources.class);

  /**
   * With provided = true the template uses this constructor-supplied instance instead of creating
   * its own.
   */
  @UiField(provided = true)
  final RelativeTimeFormatComponent date;

  /**
   * Filled when the subclass binds its template, so setFavorite and getFavorite need that binding
   * to have run.
   */
  @UiField
  Image favorite;

  public AbstractMetadataView(RelativeTimeFormatComponent date) {
    this.date = date;
  }

  public RelativeTimeFormatComponent getDate() {
    return date;
  }

  public Image getFavorite() {
    return favorite;
  }

  public void setFavorite(boolean isFavorite) {
    // true shows the filled star and false the empty one; the other icons are not used in this
    // class.
    favorite.setResource(isFavorite ? resources.starOnIcon() : resources.starOffIcon());
  }
}
