package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Adapts {@link HasValue} of some type F into a {@link HasValue} of some type
 * T.
 * 
 * @param <T>
 *          The target type.
 * @param <F>
 *          The type of the delegated {@link HasValue}.
 */
public class HasValueTransformerAdapter<T, F> implements HasValue<T> {

  /**
   * The delegate holds values as F; the transformer converts between F and T in both directions.
   */
  private final HasValue<F> delegate;
  private final Transformer<T, F> transformer;

  public HasValueTransformerAdapter(Transformer<T, F> transformer, HasValue<F> delegate){
    this.delegate = delegate;
    this.transformer = transformer;
  }

  @Override
  public void fireEvent( GwtEvent<?> event ){
    delegate.fireEvent( event );
  }

  @Override
  public void setValue( T value, boolean fireEvents ){
    // The value is converted to F before it is stored, so the delegate only ever sees F values.
    delegate.setValue( transformer.from( value ), fireEvents);
  }

  @Override
  public void setValue( T value ){
    delegate.setValue( transformer.from( value ) );
  }

  @Override
  public T getValue(){
    // Each read converts the delegate's current value, so the result is not cached.
    return transformer.to( delegate.getValue() );
  }

  @Override
  public HandlerRegistration addValueChangeHandler( final ValueChangeHandler<T> handler ){
    // The handler is wrapped so it receives a T value, not the delegate's F value.
    return delegate.addValueChangeHandler( new ValueChangeHandler<F>() {
      @Override
      public void onValueChange( ValueChangeEvent<F> event ){
        // A new event is built for each change, holding the converted value.
        handler.onValueChange( new PublicConstructorValueChangeEvent<T>( transformer.to( event.getValue() ) ) );
      }
    });
  }

  // need to create new instances of events for every transformed event.
  // ValueChangeEvent does not have a public constructor/factory,
  // hence creating a publicized copy.
  public class PublicConstructorValueChangeEvent<A> extends ValueChangeEvent<A> {
    public PublicConstructorValueChangeEvent (A value) {
      super(value);
    }
  }

  public interface Transformer<I, J> {
    I to (J j);
    J from (I i);
  }

}
