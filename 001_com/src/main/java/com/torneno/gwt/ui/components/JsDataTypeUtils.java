package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.JsDataType;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.google.gwt.core.client.JsArrayNumber;

/**
 * JsDataType Utilities for loading and fetching Data Types from the JavaScript cache 
 *
 */
public class JsDataTypeUtils implements DataTypeProvider, DataTypeAsyncProvider {
	
	/**
	 * Invoked once the JavaScript type cache has finished loading the requested ids.
	 */
	public static interface PopulateTypesCallback {
		void callback();
	}

    /**
     * Populate the cache with the provided dataTypeId.
     * This method is asynchronous.
     * After loading completes, invoke ptCallback::callback.
     */
    public static void populateType(Long dataTypeId, PopulateTypesCallback ptCallback) {
    	// A single id is wrapped in a one-element array so both entry points share the native
    	// populate.
    	JsArrayNumber jsTypesArray = JsArrayNumber.createArray().cast();
        jsTypesArray.push(dataTypeId);
    	populateTypes(jsTypesArray, ptCallback);
    }

    public static void populateTypes(Long[] dataTypeIds, PopulateTypesCallback callback) {
	    	JsArrayNumber jsTypesArray = JsArrayNumber.createArray().cast();
	    	// Ids are pushed in order; an empty array still goes through populate and triggers the
	    	// callback path.
	    	for (Long dataTypeId : dataTypeIds) {
	    		jsTypesArray.push(dataTypeId);
	    	}
	    	populateTypes(jsTypesArray, callback);
	    }
	
	/**
	 * @see DataTypeProvider#clearCache() 
	 */
	@Override
	public void clearCache() {
		clearClientCache();
	}
	
    /**
     * Clears the client-side cache
     */
    public static native void clearClientCache() 
    /*-{
		$wnd.Talsatra.DataTypeCache.clear();
    }-*/;
        
    
    /**
     * Fills the page's type cache, calling back on success; the failure callback is a no-op, so a
     * failed load never calls back.
     */
    private static native void populateTypes(JsArrayNumber jsTypesArray, PopulateTypesCallback callback) 
    /*-{
        var typeProvider = $wnd.jQuery.extend({
            getJsType: $entry(function (id) {
                var type = $wnd.Talsatra.getType(id);
                return type === undefined ? null : type;
            })
        }, $wnd.Talsatra.EMPTYCALL);
    	
		$wnd.Talsatra.DataTypeCache.populate(jsTypesArray, function() {callback.@com.torneno.gwt.ui.components.JsDataTypeUtils.PopulateTypesCallback::callback()();}, function(){}, typeProvider);
    }-*/;
    
    /**
     * @see DataTypeProvider#getType(Long)
     */    
	@Override
    public DataType getType(Long type) throws InvalidTypeException {
        // Unknown ids become an InvalidTypeException here, unlike getTypeSafe which returns null.
        DataType dataType = getTypeSafe(type);

        if (dataType == null) {
            throw new InvalidTypeException();
        }
        return dataType;
    }
    
    private static native JsDataType getTypeNative(Long dataTypeId)
    /*-{
    	var DtnType = $wnd.Talsatra.getType(dataTypeId);
    	return DtnType === undefined ? null : DtnType;
    }-*/;
    
    public DataType getTypeSafe(Long dataTypeId) {
    	return getTypeNative(dataTypeId); 
    }
    
    @Override
    public void getType(final Long dataTypeId, final DataTypeAsyncProvider.Callback callback) {
    	// Loads the type into the cache first, then reads it synchronously; getType may still
    	// throw if the load did not yield it.
    	populateType(dataTypeId, new PopulateTypesCallback() {			
			@Override
			public void callback() {
		    	callback.onDataType(getType(dataTypeId), JsDataTypeUtils.this);				
			}
		});    	
    }
}
