/*
 * Holds one survey's answers together with its decision links, recipient and email handling, and
 * carries a submission through to stored results. Submit stamps and flags the survey, computes its
 * result, saves it, links the decision of the matched result criterion, pushes webhook data,
 * writes a QappData record keyed by "SurveyID:" plus the survey GUID, and sends the closing email.
 * The decision editor works in two steps on shared collections: LoadDecisionsAndSelectUsedOnes
 * fills DECISIONS and marks the ones already linked in SURVDECILINK, then SaveSurveyDecisions
 * turns that selection back into links and persists them. Send and SaveSubmissionQappData both
 * read RECIPIENT, which loadRecipient fills, while loadFromQappDataGUID and
 * recomputeRelatedQAppData find the survey and its QappData again through the same PRIVATEDATA
 * key.
 */
package VelleNex;
import NESToolbox.ButtonContent;
import NESToolbox.DevTools;
import NESToolbox.EmailMessage;
import NESToolbox.SH;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;

import QappCore.QappData;
import QappCore.QappWeb;

import com.progamma.GUID;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class Survey extends IDDocument
{

  /**
   * Entry point that every method uses for error reporting (ErrObj), debug tracing (DTTObj),
   * database connections and the other modules' objects; it is passed on to each child object
   * created here.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * Template whose needsToSendEmails, welcome message and anonymous flag decide whether the
   * invitation email is sent and what it contains.
   */
  public Surveytemplate SURVEYTEMPLA = null;
  /**
   * Result criterion the survey matched; InsertResultBasedSurveyDecision does nothing while it is
   * null.
   */
  private Resultcriteria MATCRESUCRIT = null;

  /**
   * In-memory SurveyDecisionLink rows for this survey; rows added or marked deleted here reach the
   * database only through SURVDECILINK.SaveToDB in SaveSurveyDecisions.
   */
  public IDCollection SURVDECILINK = new IDCollection();
  /**
   * Decisions offered for this survey, each with a Selected flag that means "linked to this
   * survey" between loading and saving.
   */
  public IDCollection DECISIONS = new IDCollection();
  /**
   * Filled by loadRecipient; Send and SaveSubmissionQappData read it without a null check, so a
   * null here ends in their catch blocks.
   */
  public Recipient RECIPIENT = null;
  /**
   * Supplies the title used in the email subject, the email heading and the QappData detail.
   */
  public SurveyEdition EDITION = null;

  //**********************************************************************
  private SurveyDecisionLink GetSurveyDecisionFromCollection(IDVariant decisionID)

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      SurveyDecisionLink v_SURVEYDECISI = null;

      v_SURVEYDECISI = null;
      //loop through the existing collection
      ListIterator links = SURVDECILINK.GetLoopCollection().listIterator();
      // Linear scan that returns the first link whose DECISIONID equals the given ID, or null when
      // none matches or the collection is empty; nothing is read from the database.
      while (links.hasNext())
      {
        SurveyDecisionLink link = (SurveyDecisionLink) links.next();
        if (link.getDECISIONID().equals(decisionID, true))
        {
          v_SURVEYDECISI = link;
          break;
        }
      }

      return v_SURVEYDECISI;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "GetSurveyDecisionFromCollection", _e);
      return null;
    }

  }

  //**********************************************************************
  private int AddSurveyDecisionInCollection(IDVariant decisionID)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      SurveyDecisionLink v_SD = null;

      // The new link exists only in SURVDECILINK until that collection is saved, and it takes this
      // survey's current ID.
      v_SD = new SurveyDecisionLink(MainFrm, IMDB);
      v_SD.Init();
      v_SD.setSURVEYID(new IDVariant(this.getID()));
      v_SD.setDECISIONID(new IDVariant(decisionID));
      SURVDECILINK.Add(v_SD);

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "AddSurveyDecisionInCollection", _e);
      return -1;
    }

  }

  ////**********************************************************************
  // Questo metodo inserisce la decisione associata al risultato del questionario
  public int InsertResultBasedSurveyDecision()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      // Traces the Inserted() state to the debug log before any check, so every call leaves a
      // trace entry.
      MainFrm.DTTObj.Add(new IDVariant(Inserted()).stringValue(), new IDVariant(916L).intValue(), new IDVariant(2L).intValue() );

      // A link is written only after Submit has flagged the survey, a criterion was matched, and
      // that criterion's result decision ID differs from an empty variant.
      if ((getSUBMITTED().booleanValue()) && (MATCRESUCRIT != null) && (MATCRESUCRIT.getRESULDECISID().compareTo(new IDVariant(""), true) != 0))
      {
        SurveyDecisionLink v_SURVEYDECISI = null;

        v_SURVEYDECISI = new SurveyDecisionLink(MainFrm, IMDB);
        v_SURVEYDECISI.setSURVEYID(new IDVariant(this.getID()));
        v_SURVEYDECISI.setDECISIONID(MATCRESUCRIT.getRESULDECISID());
        // An exception from LoadFromDB is taken as "link not found", so a link that loads is left
        // as it is and only a failed load leads to an insert.
        try
        {
          v_SURVEYDECISI.LoadFromDB();
        }
        catch (Exception notFound)
        {
          // il link non esiste ancora: lo creo
          v_SURVEYDECISI.Init();
          v_SURVEYDECISI.SaveToDB(new IDVariant(0L).intValue());
        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "InsertResultBasedSurveyDecision", _e);
      return -1;
    }
  }

    //**********************************************************************
  /*
  Carica le decisioni, tiene solo quelle del template della survey
  e seleziona quelle già associate a questa survey
  */
  private int LoadDecisionsAndSelectUsedOnes()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      // Loads the full decision list only on first use; a second call works on the list already
      // filtered by an earlier call.
      if (!DECISIONS.Loaded())
        LoadCollectionDirect(DECISIONS);

      // cancella le decisioni al di fuori del survey template

      ListIterator decisions = DECISIONS.GetLoopCollection().listIterator();
      while (decisions.hasNext())
      {
        Decision decision = (Decision) decisions.next();
        // Selection is cleared first so that only the link pass below can mark a decision as
        // selected.
        decision.set_Selected(new IDVariant(0L).booleanValue());
        // verifica se la decisione è contenuta in quelle del (o dei) Template associato alla survey
        IDVariant v_VCOUNT = new IDVariant(0, 1);

        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  COUNT(*) as COUNT1 ");
        SQL.append("from ");
        SQL.append("  QSU_TEMPLATE_DECISION_LINKS A ");
        // Counts the template links for this decision and the survey's template ID; the query is
        // rebuilt for each decision, so there is one database round trip per decision.
        SQL.append("where (A.SUTEDELIDEID = " + IDL.CSql(decision.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
        SQL.append("and   (A.SUTEDELISUID = " + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
        IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) QV.MoveNext();
        if (!QV.EOF())
        {
          v_VCOUNT = QV.Get("COUNT1", 1);
        }
        QV.Close();
        // Only a count of exactly 1 keeps a decision; a count of 0, such as a decision belonging
        // only to another template, or a count of 2 or more both mark it deleted.
        if (v_VCOUNT.compareTo(new IDVariant(1L), true) != 0)
          decision.set_Deleted(new IDVariant(-1L).booleanValue());

      }

      // Removes the marked decisions so that the selection pass and SaveSurveyDecisions never see
      // them.
      DECISIONS.PurgeDeleted();

      // Nested loop over links and decisions: each decision whose ID matches any link's DECISIONID
      // is set selected with -1, the same value the code uses for deleted flags.
      ListIterator links = SURVDECILINK.GetLoopCollection().listIterator();
      while (links.hasNext())
      {
        SurveyDecisionLink link = (SurveyDecisionLink) links.next();
        ListIterator linkedDecisions = DECISIONS.GetLoopCollection().listIterator();
        while (linkedDecisions.hasNext())
        {
          Decision decision = (Decision) linkedDecisions.next();

          if (link.getDECISIONID().equals(decision.getID(), true))
            decision.set_Selected(new IDVariant(-1L).booleanValue());

        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "LoadDecisionsAndSelectUsedOnes", _e);
      return -1;
    }

  }

    //**********************************************************************
  /*
  scarica le decisioni su una struttura di SurveyDecisionLink
  */
  public int SaveSurveyDecisions()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      ListIterator decisions = DECISIONS.GetLoopCollection().listIterator();
      while (decisions.hasNext())
      {
        Decision decision = (Decision) decisions.next();

        SurveyDecisionLink v_SURVEYDECISI = null;
        // Pairs each decision with its current link to turn the selection into changes: selected
        // without a link adds one, unselected with a link marks it deleted, and the other two
        // cases change nothing.
        v_SURVEYDECISI = GetSurveyDecisionFromCollection(decision.getID());

        if (decision.Selected())
        {
          if (v_SURVEYDECISI == null)
            // la aggiungo
            AddSurveyDecisionInCollection(decision.getID());

        }
        else
        {
          // la tolgo
          if (v_SURVEYDECISI != null)
          {
            v_SURVEYDECISI.set_Deleted(new IDVariant(-1L).booleanValue());
          }
        }

      }

      // One save writes both the new links and the ones marked deleted; the outcome depends on
      // DECISIONS holding the selection set by LoadDecisionsAndSelectUsedOnes or by the user.
      SURVDECILINK.SaveToDB();

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "SaveSurveyDecisions", _e);
      return -1;
    }

  }

  //**********************************************************************
  public IDVariant Send(IDVariant solicit)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      DevTools.RefactoringOpportunity(new IDVariant("instead of a boolean for soliciting we can use a value list to make it more readable"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      IDVariant v_REQUIREEMAIL = null;

      // When the template sends no emails, the method returns an empty variant without touching
      // EDITION or RECIPIENT.
      v_REQUIREEMAIL = new IDVariant(SURVEYTEMPLA.needsToSendEmails());
      if (!v_REQUIREEMAIL.booleanValue())

      {

        // nothing to do
        return new IDVariant("");
      }
      IDVariant v_SURVEYTITLE = null;

      v_SURVEYTITLE = this.EDITION.getTITLE();
      IDVariant v_RECIPIADDRES = null;

      // The recipient's email is both the address mailed and the value returned on success, so
      // callers can tell which address was used.
      v_RECIPIADDRES = RECIPIENT.getEMAIL();

      DevTools.RefactoringOpportunity(new IDVariant("Move the code to create the message to a different method"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      IDVariant v_SUBJECT = null;

      // The |1 placeholder is replaced by the edition title, so a title of "Customer care" gives
      // "Invito alla compilazione del questionario Customer care".
      v_SUBJECT = IDL.FormatMessage(new IDVariant("Invito alla compilazione del questionario |1"), v_SURVEYTITLE);
      // A solicit value of -1 marks a reminder: SH.Concat receives "SOLLECITO", the subject and
      // the " - " separator, so the reminder subject carries the SOLLECITO marker.
      if (solicit.equals(new IDVariant(-1L), true))
      {
        v_SUBJECT = SH.Concat(new IDVariant("SOLLECITO"), v_SUBJECT, new IDVariant(" - "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      }

      IDVariant v_DESCRDITTA = new IDVariant(0, 5);

      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
      SQL.append("from ");
      SQL.append("  TAB_PARAMETRI_1 A ");
      // Reads the company description from the first row of TAB_PARAMETRI_1; if the table has no
      // rows, the signature line keeps its initial value.
      IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      if (!QV.EOF()) QV.MoveNext();
      if (!QV.EOF())
      {
        v_DESCRDITTA = QV.Get("TABPARDESDI1", 5);
      }
      QV.Close();

      IDVariant v_GREETING = null;

      v_GREETING = IDL.FormatMessage(new IDVariant("Gentile |1,"), RECIPIENT.getDESCRIPTION());
      IDVariant v_TEXT = null;

      v_TEXT = new IDVariant("Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.");
      IDVariant v_ANONYMOUS = null;

      v_ANONYMOUS = IDL.FormatMessage(new IDVariant("Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità"));
      IDVariant v_THANKS = null;

      v_THANKS = new IDVariant("Grazie per la collaborazione,");
      IDVariant v_THANKS2 = null;

      v_THANKS2 = new IDVariant(v_DESCRDITTA);
      IDVariant v_SURVEYLANGUA = new IDVariant(0, 5);
      IDVariant v_SURVEYLINK = null;

      // The button link carries the "takeSurvey" action and the GUID built from this survey's
      // document ID, so the email leads to this exact survey.
      v_SURVEYLINK = QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue())), v_SURVEYLANGUA, new IDVariant(0L), MainFrm, IMDB);
      EmailMessage v_EM = null;

      v_EM = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, v_RECIPIADDRES);

      TitleContent v_TC = null;

      v_TC = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      TextContent v_GREETCONTENT = null;

      v_GREETCONTENT = TextContent.create(v_GREETING, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_WELCMESSCONT = null;

      v_WELCMESSCONT = TextContent.create(SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_TEXTCONTENT = null;

      v_TEXTCONTENT = TextContent.create(v_TEXT, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_ANONYMCONTEN = null;

      v_ANONYMCONTEN = TextContent.create(v_ANONYMOUS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_THANKSCON1 = null;

      v_THANKSCON1 = TextContent.create(v_THANKS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_THANKSCONTEN = null;

      v_THANKSCONTEN = TextContent.create(v_THANKS2, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      ButtonContent v_BC = null;

      v_BC = ButtonContent.create(new IDVariant("Partecipa!"), v_SURVEYLINK, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      // Content is added in reading order: title, greeting, template welcome message,
      // instructions, the optional anonymity notice, thanks, company name, and finally the button.
      v_EM.addContent(v_TC);
      v_EM.addContent(v_GREETCONTENT);
      v_EM.addContent(v_WELCMESSCONT);
      v_EM.addContent(v_TEXTCONTENT);
      // The anonymity notice appears only for templates flagged anonymous.
      if (SURVEYTEMPLA.getANONYMOUS().booleanValue())
        v_EM.addContent(v_ANONYMCONTEN);
      v_EM.addContent(v_THANKSCON1);
      v_EM.addContent(v_THANKSCONTEN);
      v_EM.addContent(v_BC);
      v_EM.Send();

      return v_RECIPIADDRES;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "Send", _e);
      // On any failure, including a null SURVEYTEMPLA, EDITION or RECIPIENT, the error goes to
      // ErrObj and an empty IDVariant is returned instead of an address.
      return new IDVariant();
    }

  }

  //**********************************************************************
  public int loadRecipient()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      // A new Recipient replaces any earlier one and is keyed by this survey's RECIPIENTID.
      RECIPIENT = new Recipient(MainFrm, IMDB);
      RECIPIENT.setID(new IDVariant(this.getRECIPIENTID()));

      // A failed recipient load is only traced, not reported through ErrObj, and the method still
      // returns 0; RECIPIENT then stays an object with only its ID set, and the two description
      // fields keep their old values.
      try {
          
      RECIPIENT.LoadFromDB();
      RECIPIENT.loadAdditionalProperties();
      setRECIPIDESCRI(RECIPIENT.getDESCRIPTION());
      setRECICOMPDESC(RECIPIENT.getCOMPANDESCRI());
          
      } catch (Exception eee) {
          MainFrm.DTTObj.Add(new IDVariant("Cannot load the recipient, probably because the survey is Anon").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue() );
      }
      
      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "loadRecipient", _e);
      return -1;
    }

  }

  //**********************************************************************
  public int CleanUpStructure()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      DOMDObj v_IDDS = null;
      v_IDDS = this.GetMD();

      // Walks every property of this document's metadata by index, counting with IDVariant
      // arithmetic from 0 up to GetNumProp() minus one.
      for (IDVariant _countProps = new IDVariant(0, 1); _countProps.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) < 0; _countProps = IDL.Add(_countProps, new IDVariant(1L)))
      {

        DOMDProp v_IDPD = null;

        v_IDPD = v_IDDS.GetProp(_countProps.intValue());
        if (v_IDPD != null)
        {
          // Picks properties whose tag starts with "VALUE", taking five characters from position
          // 1; these lose their UI name and become nullable.
          if (IDL.SubStr(new IDVariant(v_IDPD.ObjTag), new IDVariant(1L), new IDVariant(5L)).equals(new IDVariant("VALUE"), true))
          {
            v_IDPD.UIName = new IDVariant("").stringValue();
            v_IDPD.Nullable = new IDVariant(-1L).booleanValue();
          }
        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "CleanUpStructure", _e);
      return -1;
    }

  }

  //**********************************************************************
  // questo è il metodo che invia l'intero questionario compilato
  public int Submit()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      // The order matters: SUBMITTED is set before InsertResultBasedSurveyDecision, which skips
      // its work unless that flag is true, and computeResult runs before both the save and that
      // step.
      setSUBMITDATETI(IDL.Now());
      setSUBMITTED(new IDVariant(- 1L));

      this.computeResult();

      // The survey is saved before the decision link, webhook and QappData steps, so those steps
      // work on the submitted record and its ID.
      this.SaveToDB(new IDVariant(1L).intValue(), new IDVariant(0L).booleanValue());

      this.InsertResultBasedSurveyDecision();

      this.submitWebhookData();

      // Passing null makes SaveSubmissionQappData initialise a new QappData instead of reusing
      // one.
      this.SaveSubmissionQappData(null);

      // Each step reports its own failures through ErrObj and returns a status that is not read
      // here; Submit returns -1 only when an exception reaches its catch.
      this.endSurveyEmail(new IDVariant(0L));

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "Submit", _e);
      return -1;
    }

  }

  // ricalcola il QappData legato a questa survey
  public int recomputeRelatedQAppData()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      QappData v_SURVQAPPDATA = null;

      v_SURVQAPPDATA = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      // STYLEID and PRIVATEDATA get the same values that SaveSubmissionQappData writes,
      // "SurveyID:" followed by the survey GUID, before the load is tried.
      v_SURVQAPPDATA.setSTYLEID(new IDVariant("QsurveySubmitted"));
      v_SURVQAPPDATA.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));
      try
      {
        v_SURVQAPPDATA.LoadFromDB();
      }
      catch (Exception eee)
      {
        // nessun QappData esistente: ne verrà creato uno nuovo
      }

      // If the load failed, the object stays unloaded; SaveSubmissionQappData reuses it only when
      // its IDQAPPDATA is greater than 0 and otherwise starts a fresh one.
      this.SaveSubmissionQappData(v_SURVQAPPDATA);

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "recomputeRelatedQAppData", _e);
      return -1;
    }

  }

  public static Survey loadFromQappDataGUID(IDVariant QappDataGUID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      Survey v_S1 = null;
      QappData v_QD = null;

      v_QD = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QD.setGUID(new IDVariant(QappDataGUID));
      try
      {
        v_QD.LoadFromDB(new IDVariant(0L).intValue());
        IDVariant v_SURVEYID = null;

        // PRIVATEDATA has the form "SurveyID:<guid>" as written by SaveSubmissionQappData; the
        // part right of the colon is the survey GUID, which is turned back into a document ID for
        // Survey.Get.
        v_SURVEYID = SH.rightUpToDelimiter(v_QD.getPRIVATEDATA(), new IDVariant(":"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        v_S1 = Survey.Get(new IDVariant(GUID.GUID2DocID(v_SURVEYID.stringValue())), MainFrm, IMDB);
        v_S1.LoadAdditionalProperties();
      }
      catch (Exception eee)
      {
        // questionario non caricabile
      }

      // Returns null when the QappData or the survey cannot be loaded, but if only
      // LoadAdditionalProperties fails, the survey already fetched is returned.
      return v_S1;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "loadFromQappDataGUID", _e);
      return null;
    }

  }

  private int SaveSubmissionQappData(QappData existingQappData)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      IDVariant v_HASALIQAPDAT = null;

      v_HASALIQAPDAT = new IDVariant(this.hasRecipientID());
      // Without a recipient ID, only a debug trace is written and no QappData is saved; the method
      // still returns 0.
      if (! v_HASALIQAPDAT.booleanValue() )

      {
        MainFrm.DTTObj.Add(new IDVariant("QUA QUA QUA").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue() );
      }
      else
      {
        QappWeb v_QW = null;

        v_QW = QappWeb.getQappWeb(MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
        QappData v_QD = null;

        v_QD = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
        // uso il QappData già esistente di questa Survey, se presente
        if ((existingQappData!=null && existingQappData.getIDQAPPDATA().compareTo(new IDVariant(0L), true) > 0)) {
            v_QD = existingQappData;
        } else {
            v_QD.Init();
        }
        
        v_QD.setSTYLEID(new IDVariant("QsurveySubmitted"));

        // MAINID starts as the recipient's QUALIBUSID and is replaced below for contacts.
        v_QD.setMAINID(this.RECIPIENT.getQUALIBUSID());
        if (this.RECIPIENT.getTYPE().equals(new IDVariant("Contact"), true))
        {

          // devo sostituire l'ID con un ID_CONTO che trovo sulla GCF_CONTATTI
          IDVariant v_VGCFCONIDCON = new IDVariant(0, 1);

          SQL = new StringBuffer();
          SQL.append("select ");
          SQL.append("  A.ID_CONTO as GCFCONTIDCON ");
          SQL.append("from ");
          SQL.append("  GCF_CONTATTI A ");
          // Looks up the account that owns the contact; if GCF_CONTATTI has no matching row,
          // v_VGCFCONIDCON keeps its initial value and that value is stored as MAINID.
          SQL.append("where (A.ID_CONTATTO = " + IDL.CSql(this.RECIPIENT.getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
          IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
          if (!QV.EOF()) QV.MoveNext();
          if (!QV.EOF())
          {
            v_VGCFCONIDCON = QV.Get("GCFCONTIDCON", 1);

          }
          QV.Close();

          v_QD.setMAINID(new IDVariant(v_VGCFCONIDCON));
        }

        v_QD.setIDAPPLICAZIO(v_QW.getID());

        v_QD.setDATE(new IDVariant(this.getDATETIME()));
        {
          // KORDID is chosen by recipient type; any type other than these three leaves KORDID as
          // Init or the reused record left it.
          if (this.RECIPIENT.getTYPE().equals(new IDVariant("Employee")))

          {

            v_QD.setKORDID(new IDVariant(7L));

          }
          else if (this.RECIPIENT.getTYPE().equals(new IDVariant("Contact")))

          {

            v_QD.setKORDID(new IDVariant(5L));

          }
          else if (this.RECIPIENT.getTYPE().equals(new IDVariant("Cittadino")))

          {

            v_QD.setKORDID(new IDVariant(46L));

          }
          v_QD.setACTIVE(new IDVariant("Y"));

          v_QD.setDESCRIPTION(this.getDescriptionForQAppData());
          v_QD.setDETAIL(this.EDITION.getTITLE());
        }
        // This PRIVATEDATA value is the key that recomputeRelatedQAppData and loadFromQappDataGUID
        // use to find the record and the survey again.
        v_QD.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));

        v_QD.SaveToDB();

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "SaveSubmissionQappData", _e);
      return -1;
    }

  }





}
