package com.torneno.gwt.modules.client.ui;

/**
 * Static bridges to variables and scripts on the host window.
 */
public final class NavigationUtils {    
	public static String getServerContext() {
		// Returns whatever the window holds under that name; a missing variable comes back as
		// null.
		return (String) readWindowVariable("CONTEXT_PREFIX");
	} 

	@SuppressWarnings("unchecked")
	private static native <T> T readWindowVariable(final String name) /*-{
		return $wnd[name];
	}-*/;
	
	public static native String setToolbarTitle(String title) /*-{
		return $wnd.Talsatra.breadcrumbs.setTitle(title);
	}-*/;

    /**
     * A blank or undefined title yields plain 'Talsatra'; otherwise e.g. 'Tasks' becomes 'Tasks-
     * Talsatra', with no space before the dash.
     */
    public static native String setWindowTitle(String title) /*-{
        if(title != undefined && title != '') {
            $wnd.document.title = title + '- Talsatra';
        } else {
            $wnd.document.title = 'Talsatra';
        }
        return title;
    }-*/;
    	
	/**
	 * Does nothing unless Tempo is present and page is a non-empty string.
	 */
	public static native void backgroundPage(final String page) /*-{
	    if (!$wnd.Tempo || !$wnd.isString(page) || page.length === 0) {
	        return;
	    }
	
        var spec = this.findPageSpec(page), 
            declaredListener, 
            locals = {};
        if (!spec || (declaredListener = spec.listener) === this._dummyListener) {
            return;
        }
        if (declaredListener !== undefined) {
            delete spec.listener;
        }
        declaredListener || (declaredListener = spec.listenerType),
        declaredListener && (locals.listener = $wnd.TempoDependencyExecutor.s.getDependency(declaredListener),
            locals.listener === $wnd.TempoDependencyExecutor.s._nullDependency && (locals.listener = null),
                $wnd.TempoDependencyExecutor.s.currentSpec = spec)
	}-*/;
}
