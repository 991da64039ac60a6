/*
 * Holds the numbered ids of forms, command sets, commands, timers and visual styles, with a MAX_
 * value closing each group. Form ids start at 1 and are moved into a global numbering by adding an
 * offset taken from Glb.FilledTo. ShiftFrmConst applies the offset once, and ShiftStaticConst
 * rewrites the public FRM_ fields through reflection. writeObject stores the offset, and
 * readObject undoes the current shift before applying the stored one, so the form ids follow the
 * numbering that was saved.
 */
package VelleNex;

import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb extends Glb {

  // ************************************************************************ //
  /*
 * Questa classe raccoglie le costanti di finestre, comandi, 
 * indicatori, timer e stili grafici dell'applicazione.
 * 
 * Modifiche alla classe
 * Non cancellare/spostare/variare/inserire in mezzo dichiarazione di classi esistenti
 * consentito aggiungere in coda.
 * 
 */

// *************************************************************************** //
// -- Offset applicato alle costanti FRM_; -1 finche' non e' stato calcolato
//
  static int FRM_OFFSET = -1;
  
  /**
   * Each FRM_ value is rewritten when the offset is applied, so with an offset of 10 this one
   * becomes 11. MAX_FORMS does not start with FRM_ and keeps 6.
   */
  public static int FRM_SURVMULTPAGE = 1;
  public static int FRM_SURVTEMPPRIN = 2;
  public static int FRM_SURVSINGPAGE = 3;
  public static int FRM_FORCONYOARTH =4;
  public static int FRM_DOCKEDBOTTOM = 5;
  public static int FRM_LASTSURVFORM = 6;
  public static int MAX_FORMS = 6;
  public static int CMDS_POSSIBLANGUA = 1;
  public static int CMDS_SURVECOMMSET = 2;
  public static int CMDS_POSSIBLANGU1 = 3;
  public static int CMDS_LANGUAGES = 4;
  public static int MAX_COMMAND_SETS = 4;
  public static int CMD_SWITCHLANGUA = 1;
  public static int CMD_ITALIAN = 2;
  public static int CMD_ENGLISH = 3;
  public static int CMD_SPANISH = 4;
  public static int CMD_FRENCH = 5;
  public static int CMD_GERMAN = 6;
  public static int CMD_BACK = 7;
  public static int CMD_SUBMIT = 8;
  public static int CMD_LINGUA = 9;
  public static int CMD_DEBUG = 10;
  public static int CMD_ITALIAN1 = 11;
  public static int CMD_ENGLISH1 = 12;
  public static int CMD_SPANISH2 = 13;
  public static int CMD_FRENCH1 = 14;
  public static int CMD_GERMAN2 = 15;
  public static int MAX_COMMANDS = 15;
  public static int MAX_INDICATORS = 0;
  public static int TIM_SYNCFROMTEMP = 1;
  public static int TIM_TIMERESTKIOS = 2;
  public static int TIM_TIMEIDLESURV = 3;
  public static int MAX_TIMERS = 3;
  public static int VIS_DEFAPANESTYL = 1;
  public static int VIS_PRIMAKEYFIEL = 2;
  public static int VIS_FOREIKEYFIEL = 3;
  public static int VIS_BLOCKEFIELDS = 4;
  public static int VIS_LOOKUPFIELDS = 5;
  public static int VIS_NONNULLAFIEL = 6;
  public static int VIS_LABELFIELD = 7;
  public static int VIS_HYPERLIFIELD = 8;
  public static int VIS_IMAGEFIELD = 9;
  public static int VIS_STATICFIELD = 10;
  public static int VIS_LABELFIELD20 = 11;
  public static int VIS_LABEFIE20RED = 12;
  public static int VIS_COMMANBUTTO1 = 13;
  public static int VIS_CHECKSTYLE = 14;
  public static int VIS_PASSWORSTYLE = 15;
  public static int VIS_RADIOSTYLE2 = 16;
  public static int VIS_NORMALFIELDS = 17;
  public static int VIS_CUSTDATASTYL = 18;
  public static int VIS_CUSDATSTYCOM = 19;
  public static int VIS_CUSDATSTYBOO = 20;
  public static int VIS_HTMLEDITSTYL = 21;
  public static int VIS_CLICPANEICON = 22;
  public static int VIS_GRAPHCOLORED = 23;
  public static int VIS_RADIOSTYLE1 = 24;
  public static int VIS_GRAPINREDCOL = 25;
  public static int VIS_BORDATO = 26;
  public static int VIS_GRAPCOLOGREE = 27;
  public static int VIS_RADISTYLHIGH = 28;
  public static int VIS_FONT20 = 29;
  public static int VIS_RADISTYFON20 = 30;
  public static int VIS_HTMLDISPSTYL = 31;
  public static int VIS_TRANPANEBACK = 32;
  public static int VIS_HEADERLEFT = 33;
  public static int VIS_HEADERCENTER = 34;
  public static int VIS_DEFAREPOSTYL = 35;
  public static int VIS_COMMANBUTTON = 36;
  public static int VIS_HYPERLINK = 37;
  public static int VIS_RIQUADGRIGIO = 38;
  public static int VIS_SINLEFDOTTOP = 39;
  public static int VIS_ICONAREPORT = 40;
  public static int VIS_BORDOASINIST = 41;
  public static int VIS_BORDSOPRPUNT = 42;
  public static int VIS_SINGLELEFT = 43;
  public static int VIS_RADIOSTYLE = 44;
  public static int VIS_TITLE = 45;
  public static int VIS_GIORNISETTIM = 46;
  public static int VIS_SEZIONGIORNO = 47;
  public static int VIS_GIORNIMESE = 48;
  public static int VIS_SFONGIORMESE = 49;
  public static int VIS_ALTERCOLOROW = 50;
  public static int VIS_PERIODO = 51;
  public static int VIS_KIOSKQUESTIO = 52;
  public static int VIS_KIOSTEXTANSW = 53;
  public static int VIS_TITOLO = 54;
  public static int VIS_FIELDHEADER = 55;
  public static int VIS_SUBREPORHEAD = 56;
  public static int VIS_DEFAMOBISTYL = 57;
  public static int VIS_PRIKEYFIEMOB = 58;
  public static int VIS_FORKEYFIEMOB = 59;
  public static int VIS_BLOCKFIELMOB = 60;
  public static int VIS_LOOKUFIELMOB = 61;
  public static int VIS_NONNULFIEMOB = 62;
  public static int VIS_LABELFIELMOB = 63;
  public static int VIS_HYPERFIELMOB = 64;
  public static int VIS_IMAGEFIELMOB = 65;
  public static int VIS_COMMABUTTMOB = 66;
  public static int VIS_CHECKSTYLMOB = 67;
  public static int VIS_PASSWSTYLMOB = 68;
  public static int VIS_RADIOSTYLMOB = 69;
  public static int VIS_NORMAFIELMOB = 70;
  public static int VIS_HTMEDISTYMOB = 71;
  public static int VIS_SIMPLICITY = 72;
  public static int VIS_CASUAL = 73;
  public static int VIS_SEATTLE = 74;
  public static int VIS_ZEN = 75;
  public static int VIS_BOOTSTRAP = 76;
  public static int VIS_IONIC = 77;
  public static int VIS_BOOTSTRAPZEN = 78;
  public static int VIS_QUADRO = 79;
  public static int VIS_VELA = 80;
  public static int VIS_SMALDETABARL = 81;
  public static int MAX_VISATTR = 81;
  
  // ************************************************************************ //

  public static boolean ShiftFrmConst(WebEntryPoint w){
    // The value -1 marks that no offset has been set. The first call takes Glb.FilledTo and
    // shifts; later calls return false and leave the values alone.
    if (FRM_OFFSET == -1){
      FRM_OFFSET = Glb.FilledTo;
      ShiftStaticConst(w);
      return true;
    }
    return false;
  }

  // ************************************************************************ //

  public static void ShiftStaticConst(WebEntryPoint MainFrm){
    // An offset of 0 changes nothing, so the reflective pass is skipped.
    if(FRM_OFFSET != 0){
      try{
        // MyGlb is looked up in the package of the entry point's class, or without a prefix when
        // that class has no package.
        String tn = (Glb.ClassWithPackage(MainFrm.getClass()))
        	?  MainFrm.getClass().getPackage().getName()+"." : "";
        // getFields returns only public fields, so the package-private FRM_OFFSET is never
        // shifted, even though its name starts with FRM_.
        Field[] props = Class.forName(tn + "MyGlb").getFields();
        for(int j = 0; j < props.length ; j++){
          Field p = props[j];
          // Static fields are read and written with a null target. For example, an offset of -10
          // turns 11 back into 1.
          if(p.getName().startsWith("FRM_"))
            p.setInt(null, p.getInt(null)+FRM_OFFSET);
        }
      }catch(Exception e){
        // A failure stops the pass and prints the trace to standard error. Fields not yet reached
        // keep their values.
        e.printStackTrace(System.err);
      }
    }
  }

  // ************************************************************************ //

  public static void readObject (WebEntryPoint MainFrm , ObjectInputStream in) throws Exception {
      // annulla lo spostamento corrente, poi applica l'offset letto dallo stream
      if (FRM_OFFSET != 0 && FRM_OFFSET != -1) {
        // Negating and shifting undoes the current shift: 10 becomes -10, and FRM_SURVMULTPAGE
        // goes from 11 back to 1. While the offset is still -1, nothing was applied and nothing is
        // undone.
        FRM_OFFSET = -FRM_OFFSET;
        ShiftStaticConst(MainFrm);
      }
      // The int read here must be the one writeObject wrote, at the same position in the stream.
      FRM_OFFSET = in.readInt();
      ShiftStaticConst(MainFrm);
  }

  // ************************************************************************ //

  public static void writeObject (WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
      // Written as a single int, which is -1 when no offset has been set yet.
      out.writeInt(FRM_OFFSET);
  }

}
