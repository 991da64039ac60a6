// Stand-in for Devextreme's PivotDataController (pivot chart data): written from the callers in VelleNex (ChartController).
package Devextreme;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;

/**
 * Keeps fields, rows and chart options as the callers give them; toJson() hands them out, nothing is drawn:
 * {"type":..,"title":{..},"argumentAxis":{..},"palette":..,"paletteExtensionMode":..,"legend":{..},"fields":[..],"data":[..]}
 * Option maps and rows go out as given (IDL.JSON_Stringify); empty texts and unset options are left out.
 */
public class PivotDataController
{
  private final IDArray fields = new IDArray(), data = new IDArray();
  private IDVariant chartType, palette, paletteExtensionMode;
  private IDMap title, argumentAxis, legend;

  public static PivotDataController create(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    return new PivotDataController();
  }

  public void addData(IDMap row) { data.add_Object(row); }

  public void setChartType(IDVariant type) { chartType = type; }

  /** One pivot field. sortByField names the field whose values order this one ("Sequence" for the answers). */
  public void addField(IDVariant caption, IDVariant width, IDVariant dataField, IDVariant area, IDVariant sortByField,
                       IDVariant dataType, IDVariant arg7, IDVariant arg8, IDVariant visible, IDVariant summaryType, IDVariant format)
  {
    IDMap f = new IDMap();
    put(f, "caption", caption);
    put(f, "width", width);
    put(f, "dataField", dataField);
    put(f, "area", area);
    put(f, "sortByField", sortByField);
    put(f, "dataType", dataType);
    put(f, "arg7", arg7);
    put(f, "arg8", arg8);
    put(f, "visible", new IDVariant(visible.booleanValue()));
    put(f, "summaryType", summaryType);
    put(f, "format", format);
    fields.add_Object(f);
  }

  public void setTitle(IDMap t) { title = t; }

  public void setArgumentAxis(IDMap a) { argumentAxis = a; }

  public void setPalette(IDVariant name, IDVariant extensionMode) { palette = name; paletteExtensionMode = extensionMode; }

  public void setLegend(IDMap l) { legend = l; }

  public String toJson()
  {
    IDMap m = new IDMap();
    put(m, "type", chartType);
    put(m, "title", title);
    put(m, "argumentAxis", argumentAxis);
    put(m, "palette", palette);
    put(m, "paletteExtensionMode", paletteExtensionMode);
    put(m, "legend", legend);
    put(m, "fields", fields);
    put(m, "data", data);
    return IDL.JSON_Stringify(m);
  }

  /** Sets m[key] = v unless v is null or an empty text. */
  static void put(IDMap m, String key, Object v)
  {
    if (v != null && !(v instanceof IDVariant && ((IDVariant) v).stringValue().isEmpty()))
      m.set_Object(new IDVariant(key), v);
  }
}
