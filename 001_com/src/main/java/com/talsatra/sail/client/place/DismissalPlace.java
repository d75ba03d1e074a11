/*
 * A place that also records how a chain finished. The completion type stays null until
 * setChainCompletionType is called, and subclasses still supply getPresenter.
 */
package com.talsatra.sail.client.place;

public abstract class DismissalPlace<T> extends PresenterMappedPlace<T>{

  public enum ChainCompletionType {
    NORMAL,
    DISMISS,
    REJECT;
  }
  
  private ChainCompletionType chainCompletionType;
  
  public ChainCompletionType getChainCompletionType() {
    return chainCompletionType;
  }
  
  public void setChainCompletionType(ChainCompletionType chainCompletionType) {
    this.chainCompletionType = chainCompletionType;
  }
}
