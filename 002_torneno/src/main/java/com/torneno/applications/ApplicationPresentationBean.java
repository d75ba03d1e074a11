/*
 * Serializable holder that pairs an application's name, href and uuid with a copied list of its
 * actions.
 */
package com.torneno.applications;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An application with the actions it offers, as the actions list shows it.
 */
public class ApplicationPresentationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationName;
    private String applicationHref;
    private String applicationUuid;
    private ArrayList<ApplicationActionPresentationBean> actions;

    /**
     * Leaves every field null, actions included.
     */
    @SuppressWarnings("unused")
    private ApplicationPresentationBean() {
    }

    public ApplicationPresentationBean(String applicationName, String applicationHref, String applicationUuid,
        List<ApplicationActionPresentationBean> actions) {
        this.applicationName = applicationName;
        this.applicationHref = applicationHref;
        this.applicationUuid = applicationUuid;
        // Copies the given list, so later changes to the caller's list do not show here; a null
        // list throws NullPointerException.
        this.actions = new ArrayList<ApplicationActionPresentationBean>(actions);
    }

    public String getApplicationName() {
        return applicationName;
    }

    public List<ApplicationActionPresentationBean> getActions() {
        // Returns the held list itself, so changes made through it alter this bean.
        return actions;
    }
}
