/*
 * Supplies the HTML5 token URL hook by returning the URL unchanged.
 */
package com.torneno.gwt.tempo.client.designer;

public class SailAppUtilHtml5 extends SailAppUtil {

   @Override
   protected String getUpdatedTokenUrl(String url) {
      return url;
   }
}
