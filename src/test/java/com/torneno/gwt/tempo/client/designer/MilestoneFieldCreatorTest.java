/*
 * Builds a MilestoneFieldCreator on a mocked widget and mocked models whose configurations come
 * from SailTestUi.config, then verifies what the creator writes to the widget. One test rebuilds
 * with a new model and checks that the label follows it. The other gives more links than steps and
 * checks that build still completes and sets the label.
 */
package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.talsatra.gwt.components.archetype.MilestoneFieldArchetype;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.MilestoneField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(SailRendererTestRunner.class)
public class MilestoneFieldCreatorTest {

  @Before
  public void setUp() {
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
  }

  /**
   * Two steps, Draft and Review, with active set to 1; only the label differs between calls.
   */
  private static ComponentModel<MilestoneFieldArchetype, MilestoneField> labelled(String label) {
    return model("{'#t':'MilestoneField','label':'" + label + "','steps':['Draft','Review'],'active':1}");
  }

  @SuppressWarnings("unchecked")
  private static ComponentModel<MilestoneFieldArchetype, MilestoneField> model(String json) {
    // Only getConfiguration is stubbed; every other model call returns Mockito's defaults.
    ComponentModel<MilestoneFieldArchetype, MilestoneField> model = mock(ComponentModel.class);
    when(model.getConfiguration()).thenReturn((MilestoneField) config(json));
    return model;
  }

  @Test
  public void rebuildShowsTheNewConfiguration() {
    MilestoneFieldArchetype widget = mock(MilestoneFieldArchetype.class);
    MilestoneFieldCreator creator = new MilestoneFieldCreator(mock(ComponentStore.class), mock(UIManagerEventBus.class),
        labelled("Old"), widget);
    // Build runs first with the "Old" label so the rebuild below works on an already built
    // creator.
    creator.build();

    creator.rebuild(false, labelled("New"));

    // Build also set "Old", but verifying "New" matches only the rebuild's call.
    verify(widget).setLabel("New");
  }

  @Test
  public void moreLinksThanStepsStillBuilds() {
    String link = "{'#t':'SafeLink','label':'Site','uri':{'#t':'SafeUri','value':'http://localhost/'}}";
    MilestoneFieldArchetype widget = mock(MilestoneFieldArchetype.class);
    new MilestoneFieldCreator(mock(ComponentStore.class), mock(UIManagerEventBus.class),
        model("{'#t':'MilestoneField','label':'MS','steps':['Draft'],'links':[" + link + "," + link + "]}"), widget).build();

    verify(widget).setLabel("MS");
  }
}
