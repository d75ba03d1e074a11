package com.torneno.gwt.tempo.client.presenters;

/**
 * Copies values from a model object of type M into a view object of type T.
 */
public interface ViewModelDataBinder<T, M> {

   /**
    * Binds model values to their view counterparts.
    * 
    * @param viewObject View object.
    * @param modelObject Model object.
    * @return Returns the view object.
    */
   T bindModelToView(T viewObject, M modelObject);
}
