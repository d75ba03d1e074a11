/*
 * Exposes the command handlers for forms and tasks, one getter per handler. They cover application
 * and simple actions, task forms and attributes, start forms, mobile submit and save, previous
 * forms, suggestions, flex data and UI evaluation. Three of the handlers come from the designer
 * packages.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.tempo.client.designer.EvaluateUiEventHandler;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataEventHandler;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsEventHandler;

public interface FormCommandEventHandlerFactory {
	
	GetApplicationActionEventHandler getGetApplicationActionEventHandler();
    
	SimpleActionEventHandler getSimpleActionEventHandler();
    
	/**
	 * The handler type returned here is AcceptTaskEventHandler.
	 */
	AcceptTaskEventHandler getGetTaskFormEventHandler();
    
	GetTaskAttributesEventHandler getGetTaskAttributesEventHandler();
    
    GetTransparentQuickTaskIdEventHandler getTransparentQuickTaskIdEventHandler();
    
    GetStartFormEventHandler getGetStartFormEventHandler();
    
    SubmitMobileFormEventHandler getSubmitMobileFormEventHandler();
    
    SaveMobileFormEventHandler getSaveMobileTaskEventHandler();
    
    GetPreviousFormEventHandler getPreviousFormEventHandler();
    
    GetSuggestItemsEventHandler getGetSuggestItemsEventHandler();
    
    GetFlexDataEventHandler getGetFlexDataEventHandler();
    
    EvaluateUiEventHandler getEvaluateUiEventHandler();
}
