/*
 * Builds the top bar: a row of page links, a navigation pull-down, a settings pull-down headed by
 * the user's avatar, and an optional logo link. The constructor fills the settings pull-down and
 * the logo from the app configuration. createNavigationMenu later fills the navigation pull-down
 * from the user's roles, the given applications and a JSON list of visible sites. addMenuItem
 * builds the page links and records each one in a map, which setSelectedMenuItem and
 * updateTempoMenuText use afterwards. Every item's command and every link click forwards to the
 * presenter, so setPresenter has to run before the user can click anything.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.css.tempo.CssConstants;
import com.talsatra.gwt.components.ui.BookmarkableAnchor;
import com.talsatra.gwt.components.ui.ImageAnchor;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.gwt.components.util.BrowserVersion;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.tempo.client.model.PortalApplication;
import com.torneno.gwt.tempo.client.model.TempoMenu;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PullDown;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The actual implementation of the top menu bar for Tempo
 */
public class MenuViewImpl extends Composite implements MenuView {

  /**
   * Image bundle used by the menu
   */
  interface ImageResources extends ClientBundle {
    /**
     * Dark variant of the logo. The constructor picks it when the branding asks for a dark logo
     * and uses the light variant below otherwise.
     */
    @Source("talsatra_logo_top_bar_dark.png")
    ImageResource talsatra_dark();

    @Source("talsatra_logo_top_bar.png")
    ImageResource talsatra_light();
  }

  /**
   * Styles bound through the UiBinder template; logo() gives the class applied to the logo image.
   */
  interface Style extends CssResource {
    String logo();
  }

  /**
   * CSS bundle used by the menu
   */
  interface MenuStyle extends CssResource {
    /**
     * Each accessor maps to the CSS class named in its annotation; the selected class marks the
     * highlighted page link.
     */
    @CssResource.ClassName("talsatra-menu-item") String talsatraMenuItem();
    @CssResource.ClassName("talsatra-menu-item-selected") String talsatraMenuItemSelected();
    String dropdownContainer();
    String navigationDropdownContainer();
    String settingsDropdownContainer();
  }

  /**
   * Text bundle used by the menu
   */
  public static interface TextBundle extends Messages {

    /**
     * Returns text for the alternate text for the profile photo
     */
    @Meaning("Alternative text for the user profile photo")
    @DefaultMessage("Profile photo for {0}")
    String profilePhoto(String displayName);

    /**
     * Returns text for the Profile menu item
     */
    @Meaning("Text for the 'Profile' menu item")
    @DefaultMessage("Profile")
    String profile();

    /**
     * Returns text for the Quick Apps Designer menu item
     */
    @Meaning("Text for the 'Quick Apps' menu item")
    @DefaultMessage("Quick Apps Designer")
    String quickApps();

    /**
     * Returns text for the Designer menu item
     */
    @Meaning("Text for the 'Talsatra Designer' menu item")
    @DefaultMessage("Talsatra Designer")
    String talsatraDesigner();

    /**
     * Returns text for the Admin Console menu item
     */
    @Meaning("Text for the 'Admin Console' menu item")
    @DefaultMessage("Admin Console")
    String adminConsole();

    /**
     * Returns text for the Cloud Database menu item
     */
    @Meaning("Text for the 'Cloud Database' menu item")
    @DefaultMessage("Cloud Database")
    String cloudDatabase();

    /**
     * Returns text for the System Logs menu item
     */
    @Meaning("Text for the 'System Logs' menu item")
    @DefaultMessage("System Logs")
    String systemLogs();

    /**
     * Returns text for the Settings menu item
     */
    @Meaning("Text for the 'Settings' menu item")
    @DefaultMessage("Settings")
    String settings();

    /**
     * Returns text for the Sign Out menu item
     */
    @Meaning("Text for the 'Sign Out' menu item")
    @DefaultMessage("Sign Out")
    String signOut();

    /**
     * Returns text for the navigation links drop down
     */
    @Meaning("Title for the Navigation menu item")
    @DefaultMessage("Navigation")
    String navigationLinks();
    
    /**
     * Powered by Talsatra
     */
    @Meaning("Title text for the Talsatra logo on the top menu")
    @DefaultMessage("Powered by Talsatra")
    String talsatraLogoTitle();
    
    /**
     * Alt text for the Talsatra logo on the top menu.
     */
    @Meaning("Alt text for the Talsatra logo on the top menu")
    @DefaultMessage("Talsatra Logo")
    String talsatraLogoAltText();
  }

  /**
   * Localized strings and logo images are created once by deferred binding and shared by every
   * instance.
   */
  private static final TextBundle TEXT = GWT.create(TextBundle.class);
  private static final ImageResources IMAGES = GWT.create(ImageResources.class);

  interface MenuViewImplUiBinder extends UiBinder<Widget, MenuViewImpl> {
  }

  private static MenuViewImplUiBinder uiBinder = GWT.create(MenuViewImplUiBinder.class);
  /**
   * Span placed at the head of the settings pull-down; setAvatar paints the user's photo on it as
   * a background image and attaches the tooltip.
   */
  private SpanElement avatar;

  @UiField Style style;
  @UiField MenuStyle menuStyle;
  @UiField FlowPanel navItems;
  @UiField PullDown navigationPullDown;
  @UiField PullDown settingsPullDown;
  @UiField SimplePanel logoLinkContainer;
  /**
   * Maps each entry passed to addMenuItem to its link so updateTempoMenuText and
   * setSelectedMenuItem can find it. As a HashMap it yields the links in no fixed order.
   */
  private final Map<TempoMenu, Anchor> tempoMenuToAnchor = Maps.newHashMap();

  /**
   * Receives every user action. It stays null until setPresenter runs, and the commands and click
   * handlers read it only when they fire.
   */
  private Presenter presenter;


  /**
   * Constructor
   */
  public MenuViewImpl() {
    // Must come first, because createAndBindUi fills the @UiField members that every later line
    // uses.
    initWidget(uiBinder.createAndBindUi(this));

    //settings menu
    settingsPullDown.setRightAligned();
    settingsPullDown.addContainerStyle(menuStyle.dropdownContainer());
    settingsPullDown.addContainerStyle(menuStyle.settingsDropdownContainer());
    settingsPullDown.addStyleName(SETTINGS_MENU_CLASS_NAME);
    // The avatar span is created here and kept in a field so setAvatar can style it after
    // construction.
    avatar = Document.get().createSpanElement();
    settingsPullDown.insertFirst(avatar);

    //navigation menu
    navigationPullDown.setRightAligned();
    navigationPullDown.addContainerStyle(menuStyle.dropdownContainer());
    navigationPullDown.addContainerStyle(menuStyle.navigationDropdownContainer());
    navigationPullDown.setTitle(TEXT.navigationLinks());
    navigationPullDown.addStyleName(NAVIGATION_MENU_CLASS_NAME);

    // The configuration decides only whether the logo is shown; the settings items are added for
    // every user.
    AppConfig config = AppConfig.create();

    // Settings entries appear in this order: Profile, Settings, a divider, then Sign Out.
    settingsPullDown.addItem(TEXT.profile(), new Command(){
      @Override
      public void execute() {
        presenter.onProfile();
      }
    });
    settingsPullDown.addItem(TEXT.settings(), new Command(){
      @Override
      public void execute() {
        presenter.onSettings();
      }
    });

    //END MENU
    settingsPullDown.addDivider();
    settingsPullDown.addItem(TEXT.signOut(), new Command(){
      @Override
      public void execute() {
        presenter.onSignOut();
      }
    });

   
    // The logo link is added to its container only when the configuration enables it; otherwise
    // the container stays empty.
    if (config.isTempoLogoEnabled()) {
      ImageAnchor logoLink = new ImageAnchor();
      logoLink.setAnchorTitle(TEXT.talsatraLogoTitle());
      logoLink.setImageAltText(TEXT.talsatraLogoAltText());
      // The branding setting picks the dark or the light logo image.
      logoLink.setImageResource( CssConstants.brandingUseDarkLogo() ? IMAGES.talsatra_dark() : IMAGES.talsatra_light());
      logoLink.setImageStyleName(style.logo());
      logoLink.setHref("http://www.product-vendor.example");
      // The link opens in a new tab, and the image is fixed at 50 by 22 pixels.
      logoLink.setTarget("_blank");
      logoLink.setImageWidth(50);
      logoLink.setImageHeight(22);
      
      logoLinkContainer.add(logoLink);
    }
  }
  
  /**
   * Builds three categories in a fixed order (environment tools, applications, then visible sites)
   * and appends each one to the navigation pull-down.
   */
  private void addNavigationItems(List<PortalApplication> portalApps) {
    AppConfig config = appConfig();
    List<List<NavigationLink>> navigationItems = ImmutableList.of(
        getEnvironmentNavigationLinks(config)
        , getApplicationLinks(portalApps)
        , getDiscoverableSiteLinks(config));
    
    // Add navigation items to the menu while inserting a horizontal divider between each category of items (like applications and sites).
    for (List<NavigationLink> navigationItemCategory : navigationItems) {      
      // A divider goes before a category only when something already sits above it and the
      // category has items, so empty categories add no divider. Example: no tool links, two
      // applications and one site give the two applications, a divider, then the site.
      if (navigationPullDown.hasChildNodes() && !navigationItemCategory.isEmpty()){
        navigationPullDown.addDivider();
      }
      for (NavigationLink navigationItem : navigationItemCategory) {
        navigationPullDown.addItem(navigationItem.getLabel(), navigationItem.getOpenCommand());
      }
    }
    
    // The pull-down is made visible only when it ended up with content; nothing here hides it.
    if (navigationPullDown.hasChildNodes()) {
      navigationPullDown.setVisible(true);
    }
  }

  /**
   * Returns a fresh configuration object on each call.
   */
  private AppConfig appConfig() {
    return AppConfig.create();
  }
  
  /**
   * Pairs a label with the command run when the item is chosen; only the link factory methods
   * below build it.
   */
  private static class NavigationLink {
    
    private String label;
    private Command openCommand;
    
    public NavigationLink(String label, Command openCommand) {
      this.label = label;
      this.openCommand = openCommand;
    }

    public String getLabel() {
      return label;
    }

    public Command getOpenCommand() {
      return openCommand;
    }
    
  }
  
  /**
   * Chooses tool links from the user's roles and the site flags, always in this order: admin
   * console, designer, cloud database, quick apps designer, system logs.
   */
  private List<NavigationLink> getEnvironmentNavigationLinks(AppConfig config) {

    // An administrator counts as a designer, but the admin console goes only to system admins who
    // are not administrators.
    final boolean isDesigner = config.isDesigner() || config.isAdministrator();
    final boolean isAdmin = config.isSystemAdmin() && !config.isAdministrator();
    final boolean isQuickAppCreator = config.isQuickAppCreator();
    final boolean isCloudSite = config.isCloudSiteEnabled();
    final boolean isEngineeringSite = config.isEngineeringSiteEnabled();
    final boolean isDatabaseAdmin = config.isDatabaseAdmin();   
    
    List<NavigationLink> environmentNavigationLinks = new ArrayList<>();
    if (isAdmin) {
      environmentNavigationLinks.add(getAdminConsoleLink());
    }
    
    if (isDesigner) {
      environmentNavigationLinks.add(getTalsatraDesignerLink());
    }
    
    // Cloud database needs a cloud site with a database admin, or an engineering site with a
    // designer. Example: an engineering site with a designer who is not a database admin gets the
    // link; a cloud site with only the designer role does not.
    if ((isCloudSite && isDatabaseAdmin) || (isEngineeringSite && isDesigner)) {
      environmentNavigationLinks.add(getCloudDatabaseLink());
    }
    
    if (isQuickAppCreator) {
      environmentNavigationLinks.add(getQuickAppsDesignerLink());
    }
    
    // System logs are broader on a cloud site, where either a designer or a database admin
    // qualifies; on an engineering site a designer is still required.
    if ((isCloudSite && (isDesigner || isDatabaseAdmin)) || (isEngineeringSite && isDesigner)) {
      environmentNavigationLinks.add(getSystemLogsLink());
    }
    
    return environmentNavigationLinks;
  }
  
  /**
   * Makes one link per application, labeled by its title and opening its address in a new window;
   * an empty list yields an empty category.
   */
  private List<NavigationLink> getApplicationLinks(List<PortalApplication> portalApps) {
    List<NavigationLink> applicationLinks = new ArrayList<>();
    if (!portalApps.isEmpty()) {
      for (PortalApplication app : portalApps) {
        applicationLinks.add(new NavigationLink(app.getTitle(), new OpenAppCommand(app.getHref())));
      }
    }
    return applicationLinks;
  }
  
  /**
   * Reads the configured visible sites as a JSON array of objects with string name and urlStub
   * fields, and makes one site link for each.
   */
  private List<NavigationLink> getDiscoverableSiteLinks(AppConfig config) {
    List<NavigationLink> discoverableSiteLinks = new ArrayList<>();
    
    String visibleSitesJSO = config.getVisibleSites();
    // A top-level value that is not an array gives null here, and the method returns an empty
    // list.
    JSONArray visibleSitesJsonArray = JSONParser.parseStrict(visibleSitesJSO).isArray();
    
    if (visibleSitesJsonArray != null && visibleSitesJsonArray.size() > 0) {
      for (int i = 0; i < visibleSitesJsonArray.size(); i++) {
        JSONValue jsonValue = visibleSitesJsonArray.get(i);
        JSONObject site = jsonValue.isObject();
        // Entries that are not objects, or whose name or urlStub is not a string, are skipped.
        // Example: [{"name":"Sales","urlStub":"sales"}, 5] yields one link labeled Sales.
        if (site != null) {
          JSONString name = site.get("name").isString();
          JSONString urlStub = site.get("urlStub").isString();
          
          if (name != null && urlStub != null) {
            discoverableSiteLinks.add(getSiteLink(name.stringValue(), urlStub.stringValue()));
          }
        }
      }
    }
    
    return discoverableSiteLinks;
  }
  
  private NavigationLink getTalsatraDesignerLink() {
    return new NavigationLink(TEXT.talsatraDesigner(), new Command(){
      @Override
      public void execute() {
        presenter.onTalsatraDesigner();
      }
    });
  }
  
  private NavigationLink getAdminConsoleLink() {
    return new NavigationLink(TEXT.adminConsole(), new Command(){
      @Override
      public void execute() {
        presenter.onAdminConsole();
      }
    });
  }
  
  private NavigationLink getQuickAppsDesignerLink() {
    return new NavigationLink(TEXT.quickApps(), new Command(){
      @Override
      public void execute() {
        presenter.onQuickAppsDesigner();
      }
    });
  }
  
  private NavigationLink getCloudDatabaseLink() {
    return new NavigationLink(TEXT.cloudDatabase(), new Command(){
      @Override
      public void execute() {
        presenter.onCloudDatabase();
      }
    });
  }
  
  private NavigationLink getSystemLogsLink() {
    return new NavigationLink(TEXT.systemLogs(), new Command(){
      @Override
      public void execute() {
        presenter.onSystemLogs();
      }
    });
  }
  
  /**
   * The stub is captured as final so the command can pass it to the presenter's onSite when the
   * item is chosen.
   */
  private NavigationLink getSiteLink(String name, final String siteUrlStub) {
    return new NavigationLink(name, new Command(){
      @Override
      public void execute() {
        presenter.onSite(siteUrlStub);
      }
    });
  }

  @Override
  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void createNavigationMenu(List<PortalApplication> portalApps) {
    // Only appends items; nothing here clears items added earlier.
    addNavigationItems(portalApps);
  }

  /**
   * Opens an application's address in a new browser window without going through the presenter.
   */
  private static class OpenAppCommand implements Command {

    private SafeUri appUri;

    public OpenAppCommand(SafeUri uri) {
      this.appUri = uri;
    }

    @Override
    public void execute() {
      WindowOpener.open(appUri.asString(),"_blank","");
    }
  }
  
  @Override
  public void addMenuItem(final TempoMenu tempoMenu) {
    final Anchor anchor = new BookmarkableAnchor();
    anchor.setStyleName(menuStyle.talsatraMenuItem());
    // The link path is the root context, then tempo, then the menu item's suffix, then the current
    // query string. Example: root /suite, suffix news and query ?x=1 give /suite/tempo/news/?x=1,
    // so a plain navigation keeps the page's query parameters.
    anchor.setHref(GWTSystem.get().getRootContext() + '/'
        + "tempo" + '/' + tempoMenu.getMenuItem().getSuffix() + '/' + Window.Location.getQueryString());
    anchor.setText(tempoMenu.getTitle());

    // The initial highlight comes from the entry's own selected flag.
    if (tempoMenu.isSelected()) {
      anchor.addStyleName(menuStyle.talsatraMenuItemSelected());
    }

    anchor.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // When the dirty-form check returns false, the click stops there: focus leaves the link,
        // and neither the highlight nor the presenter is touched.
        if (!DirtyFormHandler.getHandler().dirtyFormCheck()) {
          anchor.setFocus(false);
          return;
        }
        
        // Clears the highlight from every link in the row before marking this one, then hands the
        // entry to the presenter.
        clearSelectedClassname();
        anchor.addStyleName(menuStyle.talsatraMenuItemSelected());

        presenter.onMenuAction(tempoMenu);
      }
    });
    
    // Recorded so that updateTempoMenuText and setSelectedMenuItem can reach this link later.
    tempoMenuToAnchor.put(tempoMenu, anchor);
    navItems.add(anchor);
  }
  
  @Override
  public void setSelectedMenuItem(Constants.MenuItem menuItem) {
    // Highlights every link whose entry carries the given menu item and clears the rest; a menu
    // item with no matching entry clears them all.
    for (Map.Entry<TempoMenu, Anchor> entry : tempoMenuToAnchor.entrySet()) {
      Anchor anchor = entry.getValue();
      if (entry.getKey().getMenuItem().equals(menuItem)) {
        anchor.addStyleName(menuStyle.talsatraMenuItemSelected());
      } else {
        anchor.removeStyleName(menuStyle.talsatraMenuItemSelected());
      }
    }
  }

  /**
   * Walks the row's widgets rather than the map and removes the selected class from each.
   */
  private void clearSelectedClassname() {
    Iterator<Widget> anchors = navItems.iterator();
    while (anchors.hasNext()) {
      anchors.next().removeStyleName(menuStyle.talsatraMenuItemSelected());
    }
  }

  @Override
  public void clearMenuItems() {
    // Removes the links from the row; the navigation and settings pull-downs are not touched.
    navItems.clear();
  }
  
  @Override
  public void setAvatar(SafeUri avatarUrl, String userDisplayName) {
    // The URL becomes an inline background image on the avatar span, replacing any earlier style
    // attribute.
    avatar.setAttribute("style", "background-image:url(" + avatarUrl.asString() + ");");
    // No tooltip is attached on iOS; on other platforms the display name shows below the avatar.
    if (!BrowserVersion.Platform.IOS.equals(BrowserVersion.get().platform())) {
      ToolTip.tagForToolTip(avatar, userDisplayName, ToolTipArchetype.Position.BOTTOM);
    }
  }
  
  @Override
  public void updateTempoMenuText(TempoMenu tempoMenu, String text) {
    // An entry that was never passed to addMenuItem finds no link, and the call does nothing.
    Anchor anchor = tempoMenuToAnchor.get(tempoMenu);
    if (anchor != null) {
      anchor.setText(text);
    }
  }

}
