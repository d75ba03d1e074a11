package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.safehtml.shared.SafeUri;

/**
 * <p/>
 * Implementations of LinkField should provide the following bits of UI:
 * <p/>
 * <ul>
 * <li>A field label (see {@link com.talsatra.gwt.components.framework.HasLabel})</li>
 * <li>An optional field instruction. (e.g., "Click the link to navigate to the web page."). See
 * {@link com.torneno.gwt.ui.components.HasFieldInstructions}</li>
 * <li>As many links as needed within the field (e.g., a link for the web address of a webpage, a link to a document
 * stored within your internal system, a link that shows the picture of a logo that opens another webpage when you click
 * on it, etc.)</li>
 * </ul>
 * <p/>
 * Example:
 * <p/>
 * <pre xml>
 * <!--
 * <jade:field
 * id="linkField"
 * label="Link Field's Label"
 * instructions="In the field below, click on each of the links to either navigate to an external web page, navigate to a web page from inside your application, or to download a document from your application."/>
 * -->
 * <!--
 * <div id="linkField" class="field">
 * <label for="linkField">Link Field's Label</label>
 * <p class="description">In the field below, click on each of the links to either navigate to an external web page,
 * navigate to a web page from inside your application, or to download a document from your application.</p>
 * -->
 * </p>
 * <!-- This would be a direct link to a location outside of the application -->
 * <!--
 * <jade:link
 * id="tempo-home"
 * name="Tempo Home Page"
 * linkClass="templink"
 * target="_blank"
 * />
 * -->
 * <p class="default">
 * <a
 * id="tempo-home"
 * name="Tempo Home Page" target="_blank" class="templink aui-button aui-button-base templink" data-link-type="web">
 * <span class="aui-button-link">Tempo Home Page</span>
 * </a>
 * </p>
 * <!--
 * // This would navigate a user to a page in the application.
 * <jade:link
 * id="document"
 * name="This is a Webpage!"
 * href="http://google.com"
 * linkClass="templink"
 * linkType="web"
 * target="_blank"
 * />
 * -->
 * <p class="default">
 * <a
 * id="document"
 * href="http://google.com"
 * name="This is a Webpage!"
 * target="_blank"
 * class="templink aui-button aui-button-base templink"
 * data-link-type="web">
 * <span class="aui-button-link">This is a Webpage!</span>
 * </a>
 * </p>
 * <!--
 * // This would display an image and allow the user to download a document from the application.
 * <jade:link
 * id="image"
 * name="TempoLogo.png"
 * href="image.gif"
 * src="/talsatra-aui/images/TempoLogo.png"
 * width="100"
 * height="23"
 * linkType="image"
 * />
 * -->
 * <p class="default">
 * <a
 * id="image"
 * href="image.gif"
 * name="TempoLogo.png"
 * class="templink aui-button aui-button-base templink"
 * data-link-type="image">
 * <span class="aui-button-link">
 * <img src="/talsatra-aui/images/TempoLogo.png" name="TempoLogo.png" alt="TempoLogo.png" width="100" height="23" />
 * </span>
 * </a>
 * </p>
 * <!--
 * <jade:link
 * id="document"
 * name="newdoc.pdf"
 * href="newdoc.pdf"
 * linkType="document"
 * />
 * -->
 * <!--
 * </div>
 * -->
 * </pre>
 * <p/>
 * For each link, the ID, name, HREF, SRC, Width and Height are defined in the content archetype as it's considered data
 * (which means the user can't view or modify the attributes in SAIL)
 */
public interface LinkFieldArchetype extends Component, com.talsatra.gwt.components.framework.HasLabel, com.talsatra.gwt.components.framework.HasInstructions {

  /**
   * Adds a normal link.  This is used for links where we know the client side display name and the URL to link to.
   * <p/>
   * Example:
   * <p/>
   * <pre xml>
   * <!--
   * <jade:field label="Web Link's Label" id="webLinkField"/>
   * <jade:link id="linkId" name="Link Name" href="http://www.google.com">
   * -->
   * <div id="webLinkField" class="field">
   * <label for="webLinkField">Web Link's Label</label>
   * <p class="default">
   * <!--
   * <a id="linkId" href="http://www.google.com" class="aui-button aui-button-base">
   * <span class="aui-button-link">Link Name</span>
   * </a>
   * -->
   * </p>
   * <!--
   * </div>
   * -->
   * </pre>
   *
   * @param id     html element id of the link
   * @param url    the URL that the link should navigate to when clicked on, href for an anchor
   * @param target
   */
  void addWebLink(String id, SafeUri url, String target);

  /**
   * Adds a link which points to a static file.  This is normally used as a way to download persistent data, but
   * the link can also be directed at a dynamic endpoint to generate the data on the fly.
   * <p/>
   * Example:
   * <p/>
   * <pre xml>
   * <!--
   * <jade:field label="Document Link's Label" id="documentLinkField"/>
   * <jade:link id="linkId" name="Link Name" href="/path/to/file.ext" linkType="document"/>
   * -->
   * <div id="documentLinkField" class="field">
   * <label for="documentLinkField">Document Link's Label</label>
   * <p class="default">
   * <!--
   * <a id="linkId" href="/path/to/file.ext" class="aui-button aui-button-base">
   * <span class="aui-button-link">Link Name</span>
   * </a>
   * -->
   * </p>
   * <!--
   * </div>
   * -->
   * </pre>
   *
   * @param id     html element id of the link
   * @param href   the URL that the link should navigate to when clicked on
   * @param name   the text label to put on the link
   */
  void addDocumentLink(String id, SafeUri href, String name, double size);

  /**
   * Adds a link which consists of an image.  Tempo only supports the use of encoded, static images within
   * the application.  This allows us to ensure that they share the same permissions on the content object which is the
   * user intended for them to be attached to, but has the trade-off that the image can not be updated without
   * reuploading a new version of the image.
   * <p/>
   * Example:
   * <p/>
   * <pre xml>
   * <!--
   * <jade:field label="Image Link's Label" id="imageLinkField"/>
   * <jade:link id="linkId" name="Link Name" href="http://www.google.com" src="/path/to/image.gif" width="100"
   * height="200"/>
   * -->
   * <div id="imageLinkField" class="field">
   * <label for="imageLinkField">Image Link's Label</label>
   * <p class="default">
   * <!--
   * <a id="linkId" href="http://www.google.com" class="aui-button aui-button-base">
   * <span class="aui-button-link">
   * <img src="/path/to/image.gif" name="Link Name" alt="Link Name" height="200" width="100"/>
   * </span>
   * </a>
   * -->
   * </p>
   * <!--
   * </div>
   * -->
   * </pre>
   *
   * @param id     html element id of the link
   * @param href   the URL that the link should navigate to when clicked on
   * @param src    the source URL of the image that the link will display
   * @param width  a jade number representing the width, in pixels, that the image should be displayed at
   */
  void addImageLink(String id, SafeUri href, SafeUri src, double width);

  /**
   * Adds an error to the field; only the error name is passed, and how it is shown is left to the
   * implementation.
   */
  void addError(String errorName);

  /**
   * Redeclared here so that the instructions setter is part of this interface's own contract; the
   * text is the optional field instruction shown with the links.
   */
  @Override
  public void setInstructions(String instructions);
}
