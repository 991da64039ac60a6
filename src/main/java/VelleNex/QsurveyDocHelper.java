/*
 * Global document helper whose init and duplicate events copy the sync server mode into a
 * document's DO_TEMPLATE property when the document's services include bit 512.
 * SynchronizationServiceEnabledForDocument performs the bit test. setTemplateProperty uses it
 * together with the sync settings that the command handler stores on the outer frame after login.
 * documentIsSyncedFromTemplate reads the same property back by scanning property metadata for the
 * DO_TEMPLATE concept.
 */
package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

public class QsurveyDocHelper extends IDDocHelper
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public QsurveyDocHelper(){}

  public QsurveyDocHelper(Object w, Object imdb)
  {
    SetMainFrm(w, imdb);
  }

 public static void ImdbInit(IMDBObj IMDB)
 {
 }

 public void SetMainFrm(Object mainfrm, Object imdb)
 {
   // Typed copies of the frame and database are kept for setTemplateProperty and for error
   // reporting.
   MainFrm = (MyWebEntryPoint) mainfrm;
   IMDB = (IMDBObj) imdb;
   super.SetMainFrm(mainfrm, imdb);
 }

/**
* event OnGetNamedPropertyValue
*/
public void OnGetNamedPropertyValue(IDDocument Doc, IDVariant PropertyName, IDVariant PropertyValue) {
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
switch(1){
default:
        break;
}
  }catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentGetNamedPropertyValue",_e); 
}
}

/**
* event OnInit
*/
public void OnInit(IDDocument Doc) {
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
// New documents receive the template value as soon as they are initialized.
setTemplateProperty(Doc);
}catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentInit",_e); 
}
}

/**
* event OnDuplicate
*/
public void OnDuplicate(IDDocument Doc, IDDocument SourceDocument) {
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
// A duplicated document gets the current server mode rather than keeping the source document's
// value.
setTemplateProperty(Doc);
}catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentDuplicate",_e); 
}
}

/**
* Returns true when the document's services include the synchronization service (bit 512)
*/
public static boolean SynchronizationServiceEnabledForDocument(IDDocument Doc, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
IDVariant isSyncActive = new IDVariant(0L);
DOMDObj IDDS = Doc.GetMD();
IDVariant Services = new IDVariant(IDDS.Services);
// Tests bit 512 of the metadata Services mask. For example, 1536 & 512 = 512 > 0 gives true, while
// 1024 & 512 = 0 gives false. The command handler's own mask is 1024, so it is not synchronized.
isSyncActive = new IDVariant(new IDVariant(Services.intValue() & new IDVariant(512L).intValue())
  .compareTo(new IDVariant(0L), true) > 0);
return isSyncActive.booleanValue();
}catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","SynchronizationServiceEnabledForDocument",_e); 
return false;
}
}

/**
* Copies the server mode of the sync settings into the DO_TEMPLATE property of a synchronized document
*/
public int setTemplateProperty(IDDocument Doc)
{
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
IDVariant isSyncActive = new IDVariant(SynchronizationServiceEnabledForDocument(Doc, MainFrm, IMDB));
if(isSyncActive.booleanValue())
{
IDVariant TEMPPROPINDE = new IDVariant(Doc.GetPropertyIndex("DO_TEMPLATE",false,true));
// An index above 0 means the property exists; documents without it are left unchanged and still
// return 0.
if(TEMPPROPINDE.compareTo(new IDVariant(0L), true) > 0)
{
Doc.SetPropByIndex(TEMPPROPINDE.intValue(), MainFrm.MainFrm.SYNCSETTING.getSERVERMODE());
}
}
return 0;
}catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","setTemplateProperty",_e); 
return -1;
}
}

public boolean documentIsSyncedFromTemplate(IDDocument Doc)
{
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
    TransCount = 0;
IDVariant DocIsSynced = new IDVariant(0, 1);
IDVariant isSyncActive = new IDVariant(SynchronizationServiceEnabledForDocument(Doc, MainFrm, IMDB));
if(isSyncActive.booleanValue())
{
DOMDObj IDDS = Doc.GetMD();
IDVariant I = new IDVariant(0, 1);
// Determine the corresponding property for do_template
for(I = new IDVariant(1L); I.compareTo(new IDVariant(IDDS.GetNumProp()), true) <= 0; I = IDL.Add(I, new IDVariant(1L)))
{
DOMDProp IDPD = IDDS.GetProp(I.intValue());
if(IDPD != null && new IDVariant(IDPD.Concept).equals(new IDVariant("DO_TEMPLATE"), true))
{
DocIsSynced = Doc.GetPropByIndex(new IDVariant(IDPD.Index).intValue());
}
}
}
// The result is false unless sync is enabled and a DO_TEMPLATE property is found whose value is
// true.
return DocIsSynced.booleanValue();
}catch (Exception _e) {
MainFrm.ErrObj.ProcError("QsurveyDocHelper","documentIsSyncedFromTemplate",_e); 
return false;
}
}
}
