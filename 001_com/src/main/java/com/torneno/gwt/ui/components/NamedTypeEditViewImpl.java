/*
 * Builds the popup form for editing a name and a data type, and forwards its user events to a
 * NamedTypeEditView.Handler. The widget tree is created lazily: every setter calls init() first,
 * which binds the template once and wires the injected picker. For that reason setPicker must run
 * before the first setter or init(). A picked type is first populated through JsDataTypeUtils and
 * only then reported. reset() drops the handler and clears values and validation marks so the
 * instance can be reused.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.events.PickEvent;
import com.torneno.gwt.ui.events.PickHandler;
import com.torneno.type.TypeRef;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * A default implementation for the edit popup view of 'named types' using
 * UiBinder. You can provide your own implementation as long as implements same
 * interface.
 */
public class NamedTypeEditViewImpl extends Composite implements NamedTypeEditView, Recyclable, Focusable, PopupSupport, IsView
{
  interface Binder extends UiBinder<FocusPanel, NamedTypeEditViewImpl> {}

  private static final Binder BINDER = GWT.create(Binder.class);

  @UiField public FocusPanel uiPanel;
  @UiField public DefaultTextInput uiName;
  @UiField public LegacyPickerField<DataTypeDescriptor> uiTypePicker;
  @UiField public Button uiSave;
  @UiField public Anchor uiCancel;
  @UiField public FlowPanel uiExtension;

  /**
   * Guards init() so the template is bound and the pick handler registered at most once per
   * instance.
   */
  protected boolean initialized;
  protected NamedTypeEditView.Handler handler;
  private LegacyPicker<DataTypeDescriptor> picker;

  @Inject
  public void setPicker(LegacyPicker<DataTypeDescriptor> picker)
  {
    assert picker != null : "Picker cannot be null";
    this.picker = picker;
  }


  /**
   * Each event method ignores events while no handler is set, for example after reset().
   */
  @UiHandler("uiName")
  public void onNameChanged(ValueChangeEvent<String> event)
  {
    if (handler != null)
    {
      handler.onNameChanged(event.getValue());
    }
  }

  @UiHandler("uiSave")
  public void onSave(ClickEvent event)
  {
    if (handler != null)
    {
      handler.onSave();
    }
  }

  @UiHandler("uiCancel")
  public void onCancel(ClickEvent event)
  {
    if (handler != null)
    {
      handler.onCancel();
    }
  }

  /**
   * Key presses bubble up to the focus panel, so Escape anywhere in the form cancels and Enter
   * saves, the same as the Cancel link and the Save button.
   */
  @UiHandler("uiPanel")
  public void onKeyDownEvent(KeyDownEvent event)
  {
    if (handler != null)
    {
      if (KeyCodes.KEY_ESCAPE == event.getNativeKeyCode())
      {
        handler.onCancel();
      }
      else if (KeyCodes.KEY_ENTER == event.getNativeKeyCode())
      {
        handler.onSave();
      }
    }
  }


  @Override
  public void setName(String name)
  {
    init();
    uiName.setValue(name);
  }

  /**
   * A null message removes the invalid marking; the presenter passes null whenever the user edits
   * the name.
   */
  @Override
  public void setNameValidationMessage(GwtValidationMessage validationMessage)
  {
    init();
    if (validationMessage == null)
    {
      uiName.clearInvalid();
    }
    else
    {
      uiName.setInvalid(validationMessage);
    }
  }

  @Override
  public void setType(DataTypeDescriptor dataTypeDescriptor)
  {
    init();
    uiTypePicker.setValue(dataTypeDescriptor);
  }

  @Override
  public void setTypeValidationMessage(GwtValidationMessage validationMessage)
  {
    init();
    if (validationMessage == null)
    {
      uiTypePicker.clearInvalid();
    }
    else
    {
      uiTypePicker.setInvalid(validationMessage);
    }
  }

  @Override
  public void setHandler(NamedTypeEditView.Handler h)
  {
    this.handler = h;
  }

  /**
   * Repeated calls return at once. Binding must come before initTypePicker, because that method
   * calls setPicker on uiTypePicker, which exists only after binding.
   */
  @Override
  public void init()
  {
    if (initialized)
    {
      return;
    }

    createAndBindUi();
    initTypePicker();

    initialized = true;
  }

  protected void createAndBindUi()
  {
    initWidget(BINDER.createAndBindUi(this));
  }

  protected void initTypePicker()
  {
    picker.addPickHandler(new PickHandler<DataTypeDescriptor>()
    {
      @Override
      public void onPicked(PickEvent<DataTypeDescriptor> event)
      {
        // A null picked object means the selection was cleared: the handler gets a null type and
        // focus returns to the name field.
        PickerDescriptor descriptor = event.getPickedObject();
        if (descriptor != null)
        {
          // The id is converted before the asynchronous populate call. The handler is checked
          // again inside the callback, so a reset() that runs in the meantime suppresses the
          // notification.
          final Long dataTypeId = Long.valueOf(descriptor.getId());

          // populate the picked type before notifying the handler
          JsDataTypeUtils.populateType(dataTypeId, new JsDataTypeUtils.PopulateTypesCallback()
          {
            @Override
            public void callback()
            {
              if (handler != null)
              {
                handler.onTypeChanged(new TypeRef(dataTypeId));
                onTypePicked();
              }
            }
          });
        }
        else if (handler != null)
        {
          handler.onTypeChanged(null);
          onTypeCleared();
        }
      }
    });

    uiTypePicker.setPicker(picker);
  }

  /**
   * After a type is picked, focus moves to Save so that Enter can confirm at once; subclasses may
   * override this.
   */
  protected void onTypePicked()
  {
    uiSave.setFocus(true);
  }

  protected void onTypeCleared()
  {
    setFocus(true);
  }

  @Override
  public void reset()
  {
    handler = null;

    /*
     * Check if view is initialized, because sub class
     * could of reseted the view before it was initialized
     */
    if (initialized)
    {
      uiName.setValue(null);
      uiName.clearInvalid();

      uiTypePicker.setValue(null);
      uiTypePicker.clearInvalid();
    }
  }



  @Override
  public int getTabIndex()
  {
    return uiName.getTabIndex();
  }

  @Override
  public void setAccessKey(char key)
  {
    uiName.setAccessKey(key);
  }

  /**
   * The Focusable contract is delegated to the name field, so focusing the popup selects the name
   * input.
   */
  @Override
  public void setFocus(boolean focused)
  {
    uiName.setFocus(focused);

    // put cursor at end of text
    uiName.setCursorPos(uiName.getValue().length());
  }


  @Override
  public void setTabIndex(int index)
  {
    uiName.setTabIndex(index);
  }

  /**
   * Runs once the popup is shown, so focus lands on the name field only when it is on screen.
   */
  @Override
  public void afterShow()
  {
    setFocus(true);
  }

  @Override
  public Widget asWidget()
  {
    return this;
  }
}
