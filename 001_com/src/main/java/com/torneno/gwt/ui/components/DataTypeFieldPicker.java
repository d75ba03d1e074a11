/*
 * Shows the fields of one data type as a clickable tree and fires a PickEvent when the user
 * selects a field that the given SelectionModel accepts. The constructor builds an empty Tree
 * inside a SimpleView panel. Once JsDataTypeUtils has populated the type asynchronously, it looks
 * the type up and sets a DtFieldTreeContentProvider as both content provider and view provider. It
 * then installs the selection handler and renders the tree into the panel. Focus, blur, tab index
 * and access key calls are all forwarded to the single TreeViewImpl the tree was built on.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.modules.client.ClientErrorCodeFormatter;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.events.PickEvent;
import com.torneno.gwt.ui.events.PickHandler;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Provider;

/**
 * DataType Field Picker displays a tree of all fields and sub fields defined in
 * a specified type.
 */
public class DataTypeFieldPicker extends Composite implements Picker<DataTypeField>, HasFocusHandlers, HasBlurHandlers, Focusable {
  /**
   * Created with the picker, so the focus-related methods below can delegate to it even before the
   * asynchronous load has rendered anything.
   */
  private final TreeViewImpl treeView = new TreeViewImpl();

  /**
   * Hands the Tree a new NodeViewImpl on each call.
   */
  private class NodeViewProvider implements Provider<NodeView> {
    @Override
    public NodeView get() {
      return new NodeViewImpl();
    }
  }

  /**
   * Supplies the fields of one data type to the tree and styles each node as selectable or not,
   * according to the selection model.
   */
  private static class DtFieldTreeContentProvider extends DataTypeFieldsContentProvider {
    /**
     * Shared by all instances. Each get call builds a new tree-node presenter with the compact CSS
     * injected and a JsDataTypeUtils lookup. TYPES_BUNDLE is read only when get runs, and by then
     * the later static field has been initialized.
     */
    private static Provider<DataTypeFieldPresenter> viewProvider = new Provider<DataTypeFieldPresenter>() {

      @Override
      public DataTypeFieldPresenter get() {
        TYPES_BUNDLE.getCompactCss().ensureInjected();
        DataTypeFieldPresenter dataTypeFieldPresenter =
          new DataTypeFieldTreeNodePresenter(new DataTypeFieldViewImpl(TYPES_BUNDLE.getCompactCss()), new ClientErrorCodeFormatter());
        dataTypeFieldPresenter.setDataTypeProvider(new JsDataTypeUtils());
        return dataTypeFieldPresenter;
      }
    };
    private static final TypesBundle TYPES_BUNDLE = GWT.create(TypesBundle.class);
    private final SelectionModel<DataTypeField> selectionModel;
    private final TypesBundle.NonSelectable nonSelectableCss;
    private final TypesBundle.Selectable selectableCss;

    /**
     * Both the selectable and non-selectable stylesheets are injected up front, because
     * setNodeContentView may apply either one to any node.
     */
    public DtFieldTreeContentProvider(SelectionModel<DataTypeField> selectionModel, DataType dataType) {
      super(viewProvider, new JsDataTypeUtils(), dataType);
      this.selectableCss = TYPES_BUNDLE.getSelectableCss();
      this.nonSelectableCss = TYPES_BUNDLE.getNonSelectableCss();
      this.selectableCss.ensureInjected();
      this.nonSelectableCss.ensureInjected();
      this.selectionModel = selectionModel;

    }

    @Override
    public void setNodeContentView(NodeView container, DataTypeField model, Node node) {

      // render draws the field into the node container and returns the content view, so the
      // styling can be applied to both the view and its container.
      NamedTypeView nodeContentView = render(container, model);
      // The same isSelectable check is repeated in the picker's selection handler, so a node
      // styled as non-selectable also fires no pick.
      if (selectionModel.isSelectable(model)) {
        nodeContentView.setStyle(selectableCss);
        container.addStyleName(selectableCss.container());
      } else {
        nodeContentView.setStyle(nonSelectableCss);
        container.addStyleName(nonSelectableCss.container());
      }

    }

  }

  /**
   * Creates a new DataTypeFieldPicker.
   * @param dataTypeId - the data type ID to display in this picker
   * @param selectionModel - the selection model to use to check whether a given field is selectable
   * @param dataTypeUtils - the provider used to look up the data type once it is populated
   */
  public DataTypeFieldPicker(final Long dataTypeId, final SelectionModel<DataTypeField> selectionModel, final DataTypeProvider dataTypeUtils) {
    final Tree tree = new Tree(treeView, new NodeViewProvider());
    // Starts from an empty tree; nothing is shown until the populate callback below renders it.
    tree.clear();
    final SimpleView panel = new SimpleView();
    initWidget(panel);

    // With a null id no callback is registered, and the picker stays an empty panel.
    if (dataTypeId != null) {
      JsDataTypeUtils.populateType(dataTypeId, new JsDataTypeUtils.PopulateTypesCallback() {

        @Override
        public void callback() {
          // The lookup waits for the populate callback, matching the constructor's note that the
          // provider is used once the type is populated.
          DataType dataType = dataTypeUtils.getType(dataTypeId);

          DtFieldTreeContentProvider contentProvider = new DtFieldTreeContentProvider(selectionModel, dataType);
          // One object serves both as the source of the tree's content and as the renderer of each
          // node's view.
          tree.setContentProvider(contentProvider);
          tree.setContentViewProvider(contentProvider);
          tree.setHandler(new Tree.Handler<DataTypeField>() {

            @Override
            public void onSelected(DataTypeField dtField, Node node) {
              // Selections of fields the selection model rejects are ignored, so pick listeners
              // only receive selectable fields.
              if (selectionModel.isSelectable(dtField)) {
                fireEvent(new PickEvent<DataTypeField>(dtField));
              }
            }
          });
          // Renders the tree into the panel that was set as this composite's widget.
          tree.render(panel, true);
        }
      });
    }

  }

  /**
   * Holds the tree's root view. Each view must also be an IsView so its widget can be placed in
   * the panel; this is checked only when assertions are enabled.
   */
  private class SimpleView extends SimplePanel implements AcceptOneView {

    @Override
    public void setView(View v) {
      assert v instanceof IsView : "View must be a IsView";
      setWidget(((IsView) v).asWidget());
    }

  }

  @Override
  public void onUnload() {
    super.onUnload();
  }

  @Override
  public HandlerRegistration addPickHandler(PickHandler<DataTypeField> pickHandler) {
    // Pick events are fired on this composite by the tree handler in the constructor, so handlers
    // registered here receive them.
    return addHandler(pickHandler, PickEvent.getType());
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return treeView.addFocusHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return treeView.addBlurHandler(handler);
  }

  @Override
  public int getTabIndex() {
    return treeView.getTabIndex();
  }

  @Override
  public void setAccessKey(char key) {
    treeView.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focused) {
    treeView.setFocus(focused);

  }

  @Override
  public void setTabIndex(int index) {
    treeView.setTabIndex(index);

  }

}
