package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;

/**
 * Provides access to setting main metadata of custom "types", such a name and a
 * type. Subclasses might want to extend its functionality. <br/>
 * Use in a MVP model which is needed for rendering a name and type for custom
 * PMs designer.
 */
public interface NamedTypeView extends View
{
  /**
   * Interface for exposing some event on the {@link NamedTypeView} to an
   * external party.
   */
  public static interface Handler
  {
    /**
     * when view is clicked
     */
    public void onClick();
  }

  /**
   * A container interface that can contain specific values for view without
   * explicitely try to set all values.<br/>
   * Subclasses of the {@link NamedTypeView} might want to add addition new
   * values to this style view.
   */
  public static interface Style
  {
    /**
     * Style used for the <code>name</code> field
     *
     * @return css style name
     */
    abstract String name();

    /**
     * Style used for the display of the <code>type</code> field
     *
     * @return css style name
     */
    abstract String type();

    /**
     * Style used for listing the list icon
     *
     * @return css style name
     */
    abstract String multiple();

    /**
     * Style used for any parent containter style name. This container can hold
     * all other styles, such as its border. Usually in combination with
     * {@link #name()} or {@link #type()}.
     *
     * @return css style name
     */
    abstract String container();
  }

  /**
   * Sets the handler to be notified of events on this view, for example a click
   *
   * @param h
   *          the handle
   */
  public void setHandler(Handler h);


  /**
   * Sets a container of styles to be set on this view. Styles can be specific
   * for <code>name</code> or for <code>type</code>, or just a container style
   * used to show the whole display a border around the item.
   *
   * @param style
   *          container
   */
  public void setStyle(Style style);


  /**
   * Sets name for view that will be displayed
   *
   * @param name
   *          object's name. Can be <code>null</code>, will show an empty
   *          string.
   */
  public void setName(String name);


  /**
   * Sets type for view
   *
   * @param dataTypeDescriptor
   *          describes the type of the object to visualise
   */
  public void setType(DataTypeDescriptor dataTypeDescriptor);
}
