// Stand-in for Devextreme's PieChartDataController (pie chart data): written from the callers in VelleNex (ChartController).
package Devextreme;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;

/** Keeps the slices and the HTML title; toJson() gives {"title":"..","data":[{"argument":..,"value":..},..]}. */
public class PieChartDataController
{
  private final IDArray data = new IDArray();
  private IDVariant title;

  public static PieChartDataController create(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    return new PieChartDataController();
  }

  public void addData(IDVariant argument, IDVariant value)
  {
    IDMap slice = new IDMap();
    slice.set_Value(new IDVariant("argument"), argument);
    slice.set_Value(new IDVariant("value"), value);
    data.add_Object(slice);
  }

  public void setTitle(IDVariant html) { title = html; }

  public String toJson()
  {
    IDMap m = new IDMap();
    PivotDataController.put(m, "title", title);
    m.set_Object(new IDVariant("data"), data);
    return IDL.JSON_Stringify(m);
  }
}
