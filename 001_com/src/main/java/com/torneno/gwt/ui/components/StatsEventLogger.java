package com.torneno.gwt.ui.components;

/**
 * Forwards analytics events to window.logEvent as a JSON string. When that function is absent, a
 * console message is written and nothing else happens.
 */
public class StatsEventLogger {

  /**
   * Logs an event through the page's logEvent function, if there is one.
   * @param category - The category or grouping for this event (e.g. Buttons, Videos, Emails).
   * @param action - The action of this event (e.g. OpenPage, ClosePage, etc.)
   * @param label -  A label associated with the action (e.g. if Action= 'OpenPage', then label might be the Page's name)
   * @param value - A numeric value to associate with this event.
   * @param contextToRecord - A context to map to a custom reporting dimension
   */
  public static native void logEvent(String category, String action, String label, double value, String contextToRecord) /*-{
    if(typeof window.logEvent === 'function'){
      var dimensionValues = [];
      dimensionValues[0] = contextToRecord;

      var eventData = { 'category':category, 'action':action, 'label':label, 'value':value, 'customParameters': dimensionValues }

      window.logEvent(JSON.stringify(eventData));
    } else {
      console.info('Asked to log but logEvent is not a function.');
    }
  }-*/;

  /**
   * Overload that takes more than one context to record. Each context is recorded at the dimension position
   * matching its index in contextsToRecord, so the contexts must be passed in the order of their positions.
   */
  public static native void logEvent(String category, String action, String label, double value, String... contextsToRecord) /*-{
    if(typeof window.logEvent === 'function'){
      var dimensionValues = [];

      for(var i = 0; i < contextsToRecord.length; i++){
        dimensionValues[i] = contextsToRecord[i];
      }

      var eventData = { 'category':category, 'action':action, 'label':label, 'value':value, 'customParameters': dimensionValues }

      window.logEvent(JSON.stringify(eventData));
    } else {
      console.info('Asked to log but logEvent is not a function.');
    }
  }-*/;
}
