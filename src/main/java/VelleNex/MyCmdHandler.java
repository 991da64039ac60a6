/*
 * Builds the survey application's command model, four command sets holding fifteen commands in
 * all, and merges it into another handler's arrays. The constructor fills CmdSets and CmdLin at
 * slots named by MyGlb constants, links each command to its set, and ends with ResetRoles.
 * AppendTo copies these entries after whatever the destination already holds. On the first merge
 * in the JVM, it also shifts every matching MyGlb constant by reflection so that the constant
 * names the new slot. The shift amounts and the base class FilledTo high-water marks are static
 * and shared by all instances, and writeObject and readObject save and restore them as a pair.
 */
package VelleNex;

import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Although the class is Serializable, its shared merge state lives in static fields, which default
 * serialization skips; writeObject and readObject carry that state instead.
 */
public final class MyCmdHandler extends CmdHandler implements Serializable
{

	/**
	 * Each set is created first. Each of its commands is then created, added with AddCommand and
	 * given the set as Parent, so the link exists in both directions. Every SetNumCommands value
	 * matches the number of AddCommand calls that follow it (1, 5, 4 and 5). Sets sit at Level 1
	 * and their commands at Level 2.
	 */
	public MyCmdHandler(WebEntryPoint _MainFrm)
	{
		// The base constructor runs first, and the assignments below need CmdSets and CmdLin to
		// exist by then with room for every MyGlb index used here.
		super(_MainFrm);

		// The MyGlb constant used as the slot is also stored in Index, so slot and Index agree
		// until AppendTo moves the entry and rewrites Index.
		CmdSets[MyGlb.CMDS_LANGUAGES] = new ACommand();
		CmdSets[MyGlb.CMDS_LANGUAGES].iGuid = "54D73A06-F9AB-49B0-8A0B-BD75EF5A99AF";
		// This set and POSSIBLANGU1 belong to FRM_SURVMULTPAGE, while the last two sets belong to
		// FRM_SURVSINGPAGE. AppendTo later offsets any positive IdxForm by Glb.FilledTo.
		CmdSets[MyGlb.CMDS_LANGUAGES].IdxForm = MyGlb.FRM_SURVMULTPAGE;
		CmdSets[MyGlb.CMDS_LANGUAGES].ToolCont = 0;
		CmdSets[MyGlb.CMDS_LANGUAGES].Index = MyGlb.CMDS_LANGUAGES;
		CmdSets[MyGlb.CMDS_LANGUAGES].InitStatus(true, true, false);
		CmdSets[MyGlb.CMDS_LANGUAGES].SetNumCommands(1);
		CmdSets[MyGlb.CMDS_LANGUAGES].Caption = "languages";
		CmdSets[MyGlb.CMDS_LANGUAGES].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_LANGUAGES].Level = 1;
		CmdSets[MyGlb.CMDS_LANGUAGES].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_LANGUAGES].IsMenu = false;
		CmdSets[MyGlb.CMDS_LANGUAGES].IsToolbar = true;
		CmdSets[MyGlb.CMDS_LANGUAGES].ShowNames = false;
		CmdSets[MyGlb.CMDS_LANGUAGES].Code = "LANGUAGES";
		{
			CmdLin[MyGlb.CMD_SWITCHLANGUA] = new ACommand();
			CmdSets[MyGlb.CMDS_LANGUAGES].AddCommand(CmdLin[MyGlb.CMD_SWITCHLANGUA]);
			CmdLin[MyGlb.CMD_SWITCHLANGUA].Parent = CmdSets[MyGlb.CMDS_LANGUAGES];
			CmdLin[MyGlb.CMD_SWITCHLANGUA].iGuid = "592B9D0B-5DF7-4BAD-B1BF-55B436264802";
			CmdLin[MyGlb.CMD_SWITCHLANGUA].Caption = "{{icon-fa-language fa-sm}}";
			CmdLin[MyGlb.CMD_SWITCHLANGUA].ToolTip = "";
			CmdLin[MyGlb.CMD_SWITCHLANGUA].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].IsMenu = false;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].IsToolbar = true;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].ShowNames = false;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].ToolName = "SwitchLa...";
			CmdLin[MyGlb.CMD_SWITCHLANGUA].UseHilight = false;
			// Only this command, BACK and SUBMIT get a class name through set_ClassName; the other
			// commands get none here.
			CmdLin[MyGlb.CMD_SWITCHLANGUA].set_ClassName("language-button");
			CmdLin[MyGlb.CMD_SWITCHLANGUA].Code = "SWITCHLANGUA";
			CmdLin[MyGlb.CMD_SWITCHLANGUA].Index = MyGlb.CMD_SWITCHLANGUA;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].Level = 2;
			CmdLin[MyGlb.CMD_SWITCHLANGUA].InitStatus(true, true, false);
		}

		// Unlike LANGUAGES and SURVECOMMSET, this set gets no ToolCont assignment, so it keeps
		// whatever value a new ACommand holds.
		CmdSets[MyGlb.CMDS_POSSIBLANGU1] = new ACommand();
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].iGuid = "01E1541B-7CDA-48E7-BED2-5A7C9AC023A6";
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].IdxForm = MyGlb.FRM_SURVMULTPAGE;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].Index = MyGlb.CMDS_POSSIBLANGU1;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].InitStatus(true, true, false);
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].SetNumCommands(5);
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].Caption = "Possibile Languages";
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].Level = 1;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].IsMenu = false;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].IsToolbar = true;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].ShowNames = false;
		CmdSets[MyGlb.CMDS_POSSIBLANGU1].Code = "POSSIBLANGU1";
		{
			CmdLin[MyGlb.CMD_ITALIAN] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGU1].AddCommand(CmdLin[MyGlb.CMD_ITALIAN]);
			CmdLin[MyGlb.CMD_ITALIAN].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGU1];
			CmdLin[MyGlb.CMD_ITALIAN].iGuid = "996DCCD9-C9F8-426D-B0B5-88904C6ECDC2";
			CmdLin[MyGlb.CMD_ITALIAN].Caption = "Italiano";
			CmdLin[MyGlb.CMD_ITALIAN].ToolTip = "";
			CmdLin[MyGlb.CMD_ITALIAN].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_ITALIAN].IsMenu = false;
			CmdLin[MyGlb.CMD_ITALIAN].IsToolbar = true;
			CmdLin[MyGlb.CMD_ITALIAN].ShowNames = false;
			CmdLin[MyGlb.CMD_ITALIAN].ToolName = "Italian";
			CmdLin[MyGlb.CMD_ITALIAN].UseHilight = false;
			CmdLin[MyGlb.CMD_ITALIAN].Code = "ITALIAN";
			CmdLin[MyGlb.CMD_ITALIAN].Index = MyGlb.CMD_ITALIAN;
			CmdLin[MyGlb.CMD_ITALIAN].Level = 2;
			CmdLin[MyGlb.CMD_ITALIAN].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_ENGLISH] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGU1].AddCommand(CmdLin[MyGlb.CMD_ENGLISH]);
			CmdLin[MyGlb.CMD_ENGLISH].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGU1];
			CmdLin[MyGlb.CMD_ENGLISH].iGuid = "DCC6148D-C606-4D9A-A7EA-4B2FE46B6534";
			CmdLin[MyGlb.CMD_ENGLISH].Caption = "English";
			CmdLin[MyGlb.CMD_ENGLISH].ToolTip = "";
			CmdLin[MyGlb.CMD_ENGLISH].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_ENGLISH].IsMenu = false;
			CmdLin[MyGlb.CMD_ENGLISH].IsToolbar = true;
			CmdLin[MyGlb.CMD_ENGLISH].ShowNames = false;
			CmdLin[MyGlb.CMD_ENGLISH].ToolName = "English";
			CmdLin[MyGlb.CMD_ENGLISH].UseHilight = false;
			CmdLin[MyGlb.CMD_ENGLISH].Code = "ENGLISH";
			CmdLin[MyGlb.CMD_ENGLISH].Index = MyGlb.CMD_ENGLISH;
			CmdLin[MyGlb.CMD_ENGLISH].Level = 2;
			CmdLin[MyGlb.CMD_ENGLISH].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_SPANISH] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGU1].AddCommand(CmdLin[MyGlb.CMD_SPANISH]);
			CmdLin[MyGlb.CMD_SPANISH].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGU1];
			CmdLin[MyGlb.CMD_SPANISH].iGuid = "993EEF16-FB31-4D5F-941A-1053FB71CC65";
			CmdLin[MyGlb.CMD_SPANISH].Caption = "Spanish";
			CmdLin[MyGlb.CMD_SPANISH].ToolTip = "";
			CmdLin[MyGlb.CMD_SPANISH].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_SPANISH].IsMenu = false;
			CmdLin[MyGlb.CMD_SPANISH].IsToolbar = true;
			CmdLin[MyGlb.CMD_SPANISH].ShowNames = false;
			CmdLin[MyGlb.CMD_SPANISH].ToolName = "Spanish";
			CmdLin[MyGlb.CMD_SPANISH].UseHilight = false;
			CmdLin[MyGlb.CMD_SPANISH].Code = "SPANISH";
			CmdLin[MyGlb.CMD_SPANISH].Index = MyGlb.CMD_SPANISH;
			CmdLin[MyGlb.CMD_SPANISH].Level = 2;
			CmdLin[MyGlb.CMD_SPANISH].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_FRENCH] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGU1].AddCommand(CmdLin[MyGlb.CMD_FRENCH]);
			CmdLin[MyGlb.CMD_FRENCH].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGU1];
			CmdLin[MyGlb.CMD_FRENCH].iGuid = "9BC79B28-E714-4765-84BE-97B23B82239A";
			CmdLin[MyGlb.CMD_FRENCH].Caption = "French";
			CmdLin[MyGlb.CMD_FRENCH].ToolTip = "";
			CmdLin[MyGlb.CMD_FRENCH].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_FRENCH].IsMenu = false;
			CmdLin[MyGlb.CMD_FRENCH].IsToolbar = true;
			CmdLin[MyGlb.CMD_FRENCH].ShowNames = false;
			CmdLin[MyGlb.CMD_FRENCH].ToolName = "French";
			CmdLin[MyGlb.CMD_FRENCH].UseHilight = false;
			CmdLin[MyGlb.CMD_FRENCH].Code = "FRENCH";
			CmdLin[MyGlb.CMD_FRENCH].Index = MyGlb.CMD_FRENCH;
			CmdLin[MyGlb.CMD_FRENCH].Level = 2;
			CmdLin[MyGlb.CMD_FRENCH].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_GERMAN] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGU1].AddCommand(CmdLin[MyGlb.CMD_GERMAN]);
			CmdLin[MyGlb.CMD_GERMAN].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGU1];
			CmdLin[MyGlb.CMD_GERMAN].iGuid = "D5863F48-F2FB-42C4-A2B0-07BAD312B9B3";
			CmdLin[MyGlb.CMD_GERMAN].Caption = "German";
			CmdLin[MyGlb.CMD_GERMAN].ToolTip = "";
			CmdLin[MyGlb.CMD_GERMAN].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_GERMAN].IsMenu = false;
			CmdLin[MyGlb.CMD_GERMAN].IsToolbar = true;
			CmdLin[MyGlb.CMD_GERMAN].ShowNames = false;
			CmdLin[MyGlb.CMD_GERMAN].ToolName = "German";
			CmdLin[MyGlb.CMD_GERMAN].UseHilight = false;
			CmdLin[MyGlb.CMD_GERMAN].Code = "GERMAN";
			CmdLin[MyGlb.CMD_GERMAN].Index = MyGlb.CMD_GERMAN;
			CmdLin[MyGlb.CMD_GERMAN].Level = 2;
			CmdLin[MyGlb.CMD_GERMAN].InitStatus(true, true, false);
		}

		// Groups BACK, SUBMIT, LINGUA and DEBUG for the FRM_SURVSINGPAGE form.
		CmdSets[MyGlb.CMDS_SURVECOMMSET] = new ACommand();
		CmdSets[MyGlb.CMDS_SURVECOMMSET].iGuid = "2AF22233-419F-4B73-B9C1-80B7E99B493B";
		CmdSets[MyGlb.CMDS_SURVECOMMSET].IdxForm = MyGlb.FRM_SURVSINGPAGE;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].ToolCont = 0;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].Index = MyGlb.CMDS_SURVECOMMSET;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].InitStatus(true, true, false);
		CmdSets[MyGlb.CMDS_SURVECOMMSET].SetNumCommands(4);
		CmdSets[MyGlb.CMDS_SURVECOMMSET].Caption = "Survey Command Set";
		CmdSets[MyGlb.CMDS_SURVECOMMSET].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_SURVECOMMSET].Level = 1;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].IsMenu = false;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].IsToolbar = true;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].ShowNames = false;
		CmdSets[MyGlb.CMDS_SURVECOMMSET].Code = "SURVECOMMSET";
		{
			CmdLin[MyGlb.CMD_BACK] = new ACommand();
			CmdSets[MyGlb.CMDS_SURVECOMMSET].AddCommand(CmdLin[MyGlb.CMD_BACK]);
			CmdLin[MyGlb.CMD_BACK].Parent = CmdSets[MyGlb.CMDS_SURVECOMMSET];
			CmdLin[MyGlb.CMD_BACK].iGuid = "19AEE4F1-67B5-4A48-93F9-E881243E3612";
			CmdLin[MyGlb.CMD_BACK].Caption = "{{icon-fa-arrow-left}} Indietro";
			CmdLin[MyGlb.CMD_BACK].ToolTip = "Indietro";
			CmdLin[MyGlb.CMD_BACK].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_BACK].IsMenu = false;
			CmdLin[MyGlb.CMD_BACK].IsToolbar = true;
			CmdLin[MyGlb.CMD_BACK].ShowNames = false;
			CmdLin[MyGlb.CMD_BACK].ToolName = "Back";
			CmdLin[MyGlb.CMD_BACK].UseHilight = false;
			CmdLin[MyGlb.CMD_BACK].set_ClassName("btn btn-navigation");
			CmdLin[MyGlb.CMD_BACK].Code = "BACK";
			CmdLin[MyGlb.CMD_BACK].Index = MyGlb.CMD_BACK;
			CmdLin[MyGlb.CMD_BACK].Level = 2;
			CmdLin[MyGlb.CMD_BACK].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_SUBMIT] = new ACommand();
			CmdSets[MyGlb.CMDS_SURVECOMMSET].AddCommand(CmdLin[MyGlb.CMD_SUBMIT]);
			CmdLin[MyGlb.CMD_SUBMIT].Parent = CmdSets[MyGlb.CMDS_SURVECOMMSET];
			CmdLin[MyGlb.CMD_SUBMIT].iGuid = "97829C0E-B548-437C-A5DA-1C0FCC65BD50";
			CmdLin[MyGlb.CMD_SUBMIT].Caption = "{{icon-fa-paper-plane-o}} Invia";
			CmdLin[MyGlb.CMD_SUBMIT].ToolTip = "Invia i risultati del questionario";
			CmdLin[MyGlb.CMD_SUBMIT].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_SUBMIT].IsMenu = false;
			CmdLin[MyGlb.CMD_SUBMIT].IsToolbar = true;
			CmdLin[MyGlb.CMD_SUBMIT].ShowNames = false;
			CmdLin[MyGlb.CMD_SUBMIT].ToolName = "Submit";
			CmdLin[MyGlb.CMD_SUBMIT].UseHilight = false;
			CmdLin[MyGlb.CMD_SUBMIT].set_ClassName("btn btn-navigation");
			CmdLin[MyGlb.CMD_SUBMIT].Code = "SUBMIT";
			CmdLin[MyGlb.CMD_SUBMIT].Index = MyGlb.CMD_SUBMIT;
			CmdLin[MyGlb.CMD_SUBMIT].Level = 2;
			CmdLin[MyGlb.CMD_SUBMIT].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_LINGUA] = new ACommand();
			CmdSets[MyGlb.CMDS_SURVECOMMSET].AddCommand(CmdLin[MyGlb.CMD_LINGUA]);
			CmdLin[MyGlb.CMD_LINGUA].Parent = CmdSets[MyGlb.CMDS_SURVECOMMSET];
			CmdLin[MyGlb.CMD_LINGUA].iGuid = "969F477D-726A-4A60-A8AF-E54493F9BA7B";
			CmdLin[MyGlb.CMD_LINGUA].Caption = "{{icon-fa-language}} CAMBIA LINGUA";
			CmdLin[MyGlb.CMD_LINGUA].ToolTip = "";
			CmdLin[MyGlb.CMD_LINGUA].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_LINGUA].IsMenu = false;
			CmdLin[MyGlb.CMD_LINGUA].IsToolbar = true;
			CmdLin[MyGlb.CMD_LINGUA].ShowNames = false;
			CmdLin[MyGlb.CMD_LINGUA].ToolName = "Lingua";
			CmdLin[MyGlb.CMD_LINGUA].UseHilight = false;
			CmdLin[MyGlb.CMD_LINGUA].Code = "LINGUA";
			CmdLin[MyGlb.CMD_LINGUA].Index = MyGlb.CMD_LINGUA;
			CmdLin[MyGlb.CMD_LINGUA].Level = 2;
			CmdLin[MyGlb.CMD_LINGUA].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_DEBUG] = new ACommand();
			CmdSets[MyGlb.CMDS_SURVECOMMSET].AddCommand(CmdLin[MyGlb.CMD_DEBUG]);
			CmdLin[MyGlb.CMD_DEBUG].Parent = CmdSets[MyGlb.CMDS_SURVECOMMSET];
			CmdLin[MyGlb.CMD_DEBUG].iGuid = "5226D2EB-4393-49CE-B93F-6BA3FC7C39ED";
			CmdLin[MyGlb.CMD_DEBUG].Caption = "Debug";
			CmdLin[MyGlb.CMD_DEBUG].ToolTip = "";
			CmdLin[MyGlb.CMD_DEBUG].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_DEBUG].IsMenu = false;
			CmdLin[MyGlb.CMD_DEBUG].IsToolbar = true;
			CmdLin[MyGlb.CMD_DEBUG].ShowNames = false;
			CmdLin[MyGlb.CMD_DEBUG].ToolName = "Debug";
			CmdLin[MyGlb.CMD_DEBUG].UseHilight = false;
			CmdLin[MyGlb.CMD_DEBUG].Code = "DEBUG";
			CmdLin[MyGlb.CMD_DEBUG].Index = MyGlb.CMD_DEBUG;
			CmdLin[MyGlb.CMD_DEBUG].Level = 2;
			CmdLin[MyGlb.CMD_DEBUG].InitStatus(true, true, false);
		}

		// Repeats the five language commands for FRM_SURVSINGPAGE using separate ACommand objects,
		// each with its own guid, code and MyGlb index. A change to one language list is therefore
		// not reflected in the other.
		CmdSets[MyGlb.CMDS_POSSIBLANGUA] = new ACommand();
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].iGuid = "B44FBF59-AFDD-466C-BED3-C0C4F95C739B";
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].IdxForm = MyGlb.FRM_SURVSINGPAGE;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].Index = MyGlb.CMDS_POSSIBLANGUA;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].InitStatus(true, true, false);
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].SetNumCommands(5);
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].Caption = "Possibile Languages";
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].Level = 1;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].IsMenu = false;
		// This is the only set that is not a toolbar, although each of its commands is marked
		// IsToolbar.
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].IsToolbar = false;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].ShowNames = false;
		CmdSets[MyGlb.CMDS_POSSIBLANGUA].Code = "POSSIBLANGUA";
		{
			CmdLin[MyGlb.CMD_ITALIAN1] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGUA].AddCommand(CmdLin[MyGlb.CMD_ITALIAN1]);
			CmdLin[MyGlb.CMD_ITALIAN1].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGUA];
			CmdLin[MyGlb.CMD_ITALIAN1].iGuid = "528EA858-780E-4C95-BE9D-1899EE4D1F57";
			CmdLin[MyGlb.CMD_ITALIAN1].Caption = "Italiano";
			CmdLin[MyGlb.CMD_ITALIAN1].ToolTip = "";
			CmdLin[MyGlb.CMD_ITALIAN1].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_ITALIAN1].IsMenu = false;
			CmdLin[MyGlb.CMD_ITALIAN1].IsToolbar = true;
			CmdLin[MyGlb.CMD_ITALIAN1].ShowNames = false;
			CmdLin[MyGlb.CMD_ITALIAN1].ToolName = "Italian";
			CmdLin[MyGlb.CMD_ITALIAN1].UseHilight = false;
			CmdLin[MyGlb.CMD_ITALIAN1].Code = "ITALIAN1";
			CmdLin[MyGlb.CMD_ITALIAN1].Index = MyGlb.CMD_ITALIAN1;
			CmdLin[MyGlb.CMD_ITALIAN1].Level = 2;
			CmdLin[MyGlb.CMD_ITALIAN1].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_ENGLISH1] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGUA].AddCommand(CmdLin[MyGlb.CMD_ENGLISH1]);
			CmdLin[MyGlb.CMD_ENGLISH1].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGUA];
			CmdLin[MyGlb.CMD_ENGLISH1].iGuid = "72653219-EA13-4C77-BDEC-B43DAE3E6028";
			CmdLin[MyGlb.CMD_ENGLISH1].Caption = "English";
			CmdLin[MyGlb.CMD_ENGLISH1].ToolTip = "";
			CmdLin[MyGlb.CMD_ENGLISH1].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_ENGLISH1].IsMenu = false;
			CmdLin[MyGlb.CMD_ENGLISH1].IsToolbar = true;
			CmdLin[MyGlb.CMD_ENGLISH1].ShowNames = false;
			CmdLin[MyGlb.CMD_ENGLISH1].ToolName = "English";
			CmdLin[MyGlb.CMD_ENGLISH1].UseHilight = false;
			CmdLin[MyGlb.CMD_ENGLISH1].Code = "ENGLISH1";
			CmdLin[MyGlb.CMD_ENGLISH1].Index = MyGlb.CMD_ENGLISH1;
			CmdLin[MyGlb.CMD_ENGLISH1].Level = 2;
			CmdLin[MyGlb.CMD_ENGLISH1].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_SPANISH2] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGUA].AddCommand(CmdLin[MyGlb.CMD_SPANISH2]);
			CmdLin[MyGlb.CMD_SPANISH2].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGUA];
			CmdLin[MyGlb.CMD_SPANISH2].iGuid = "7E62A7F6-DFF0-40CB-82AA-170F031D7BF4";
			CmdLin[MyGlb.CMD_SPANISH2].Caption = "Spanish";
			CmdLin[MyGlb.CMD_SPANISH2].ToolTip = "";
			CmdLin[MyGlb.CMD_SPANISH2].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_SPANISH2].IsMenu = false;
			CmdLin[MyGlb.CMD_SPANISH2].IsToolbar = true;
			CmdLin[MyGlb.CMD_SPANISH2].ShowNames = false;
			CmdLin[MyGlb.CMD_SPANISH2].ToolName = "Spanish";
			CmdLin[MyGlb.CMD_SPANISH2].UseHilight = false;
			CmdLin[MyGlb.CMD_SPANISH2].Code = "SPANISH2";
			CmdLin[MyGlb.CMD_SPANISH2].Index = MyGlb.CMD_SPANISH2;
			CmdLin[MyGlb.CMD_SPANISH2].Level = 2;
			CmdLin[MyGlb.CMD_SPANISH2].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_FRENCH1] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGUA].AddCommand(CmdLin[MyGlb.CMD_FRENCH1]);
			CmdLin[MyGlb.CMD_FRENCH1].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGUA];
			CmdLin[MyGlb.CMD_FRENCH1].iGuid = "6EA5F3DA-D5FF-4E87-9824-7D2EFA3B30BE";
			CmdLin[MyGlb.CMD_FRENCH1].Caption = "French";
			CmdLin[MyGlb.CMD_FRENCH1].ToolTip = "";
			CmdLin[MyGlb.CMD_FRENCH1].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_FRENCH1].IsMenu = false;
			CmdLin[MyGlb.CMD_FRENCH1].IsToolbar = true;
			CmdLin[MyGlb.CMD_FRENCH1].ShowNames = false;
			CmdLin[MyGlb.CMD_FRENCH1].ToolName = "French";
			CmdLin[MyGlb.CMD_FRENCH1].UseHilight = false;
			CmdLin[MyGlb.CMD_FRENCH1].Code = "FRENCH1";
			CmdLin[MyGlb.CMD_FRENCH1].Index = MyGlb.CMD_FRENCH1;
			CmdLin[MyGlb.CMD_FRENCH1].Level = 2;
			CmdLin[MyGlb.CMD_FRENCH1].InitStatus(true, true, false);
		}
		{
			CmdLin[MyGlb.CMD_GERMAN2] = new ACommand();
			CmdSets[MyGlb.CMDS_POSSIBLANGUA].AddCommand(CmdLin[MyGlb.CMD_GERMAN2]);
			CmdLin[MyGlb.CMD_GERMAN2].Parent = CmdSets[MyGlb.CMDS_POSSIBLANGUA];
			CmdLin[MyGlb.CMD_GERMAN2].iGuid = "47240908-E103-484E-8EF9-ADF4DA7A18E6";
			CmdLin[MyGlb.CMD_GERMAN2].Caption = "German";
			CmdLin[MyGlb.CMD_GERMAN2].ToolTip = "";
			CmdLin[MyGlb.CMD_GERMAN2].RequireConfirmation = false;
			CmdLin[MyGlb.CMD_GERMAN2].IsMenu = false;
			CmdLin[MyGlb.CMD_GERMAN2].IsToolbar = true;
			CmdLin[MyGlb.CMD_GERMAN2].ShowNames = false;
			CmdLin[MyGlb.CMD_GERMAN2].ToolName = "German";
			CmdLin[MyGlb.CMD_GERMAN2].UseHilight = false;
			CmdLin[MyGlb.CMD_GERMAN2].Code = "GERMAN2";
			CmdLin[MyGlb.CMD_GERMAN2].Index = MyGlb.CMD_GERMAN2;
			CmdLin[MyGlb.CMD_GERMAN2].Level = 2;
			CmdLin[MyGlb.CMD_GERMAN2].InitStatus(true, true, false);
		}

		// MenuType is set on the passed frame. ResetRoles then runs after every set and command
		// exists, so it sees the complete arrays.
		_MainFrm.MenuType = 1;
		ResetRoles(_MainFrm);
	}

	/**
	 * Amount by which the MyGlb CMDS_ constants and MAX_COMMAND_SETS have been shifted; -1 means
	 * no shift has been applied yet. Because it is static, the first AppendTo in the JVM sets it
	 * and every later handler reuses it.
	 */
	static int CMDS_OFFSET = -1;
	/**
	 * Same as CMDS_OFFSET, for the CMD_ constants and MAX_COMMANDS.
	 */
	static int CMD_OFFSET = -1;

	/**
	 * Merges this handler's sets and commands into Dst, treating slot 0 of each array as unused
	 * since the loops start at 1. Sets and command lines go through the same steps independently.
	 * On the first merge, slot 1 of a non-empty array must be filled, because its new Index
	 * becomes the offset.
	 */
	public void AppendTo(CmdHandler Dst)
	{
		int i, idx;
		if (CmdSets.length > 0)
		{
			// First merge: entries are appended after the larger of Dst's length and the shared
			// high-water mark, packed in order with null slots dropped.
			if (CMDS_OFFSET == -1)
			{
				// Example: Dst.CmdSets has length 3, FilledTo[0] is 2 and this CmdSets has length
				// 5. Then idx is 3 and the new array has 3 + 5 - 1 = 7 slots. Old slots 0..2 are
				// copied, and slots 1..4 here move to 3..6 with Index rewritten to 3..6.
				idx = Math.max(Dst.CmdSets.length, CmdHandler.FilledTo[0]);
				// An empty destination with no high-water mark still starts at 1, which keeps slot
				// 0 free.
				if (idx == 0)
					idx = 1;

				ACommand[] oldCmdSets = Dst.CmdSets;
				Dst.CmdSets = new ACommand[idx + CmdSets.length - 1];

				System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);

				for (i = 1; i < CmdSets.length; i++)
				{
					ACommand c = CmdSets[i];
					if (c != null)
					{
						// Only a positive form index is offset by the global Glb.FilledTo; zero
						// stays zero.
						if (c.IdxForm > 0)
							c.IdxForm += Glb.FilledTo;

						c.Index = idx;
						Dst.CmdSets[idx++] = c;
					}
				}
			}
			else
			{
				// Later merge: the constructor already indexed with shifted constants, so this
				// handler's entries sit from CMDS_OFFSET + 1 on. The new array is as long as the
				// longer of the two. Slots from CMDS_OFFSET + 1 to the end of this handler's array
				// are overwritten with its entries, nulls included.
				ACommand[] oldCmdSets = Dst.CmdSets;
				Dst.CmdSets = new ACommand[Math.max(CmdSets.length, oldCmdSets.length)];

				System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);

				System.arraycopy(CmdSets, CMDS_OFFSET + 1, Dst.CmdSets, CMDS_OFFSET + 1, CmdSets.length - (CMDS_OFFSET + 1));
			}

			// The shared high-water mark never drops here, so the next first-time merge appends
			// after it even when Dst is shorter.
			CmdHandler.FilledTo[0] = Math.max(Dst.CmdSets.length, CmdHandler.FilledTo[0]);

			if (CMDS_OFFSET == -1)
			{
				// In the example above, CmdSets[1].Index is now 3, so the offset is 2 and a
				// constant of 1 becomes 3, the slot its set now occupies. The shift runs here only
				// when the offset is first set, because each call adds the offset again.
				CMDS_OFFSET = CmdSets[1].Index - 1;
				ShiftStaticConstCmdSet(MainFrm);
			}
		}
		// Same merge for the command lines, using FilledTo[1], CMD_OFFSET and MAX_COMMANDS.
		if (CmdLin.length > 0)
		{
			if (CMD_OFFSET == -1)
			{
				idx = Math.max(Dst.CmdLin.length, CmdHandler.FilledTo[1]);
				if (idx == 0)
					idx = 1;

				ACommand[] oldCmdLin = Dst.CmdLin;
				// Example: if Dst.CmdLin has 10 slots, FilledTo[1] is lower and this CmdLin has
				// length 16, the new array has 10 + 16 - 1 = 25 slots and entries 1..15 land in
				// 10..24.
				Dst.CmdLin = new ACommand[idx + CmdLin.length - 1];

				System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);

				for (i = 1; i < CmdLin.length; i++)
				{
					ACommand c = CmdLin[i];
					if (c != null)
					{
						if (c.IdxForm > 0)
							c.IdxForm += Glb.FilledTo;

						c.Index = idx;
						Dst.CmdLin[idx++] = c;
					}
				}
			}
			else
			{
				ACommand[] oldCmdLin = Dst.CmdLin;
				Dst.CmdLin = new ACommand[Math.max(CmdLin.length, oldCmdLin.length)];

				System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);

				System.arraycopy(CmdLin, CMD_OFFSET + 1, Dst.CmdLin, CMD_OFFSET + 1, CmdLin.length - (CMD_OFFSET + 1));
			}

			CmdHandler.FilledTo[1] = Math.max(Dst.CmdLin.length, CmdHandler.FilledTo[1]);

			if (CMD_OFFSET == -1)
			{
				// Continuing that example, the first command now has Index 10, so CMD_OFFSET
				// becomes 9 and a CMD_ constant of 1 becomes 10.
				CMD_OFFSET = CmdLin[1].Index - 1;
				ShiftStaticConstCmdLin(MainFrm);
			}
		}
	}

	/**
	 * Adds CMDS_OFFSET to every public field of MyGlb named CMDS_ something or MAX_COMMAND_SETS.
	 * No CMD_ name is touched, since a name starting with CMDS_ never starts with CMD_. Each call
	 * adds the offset once more, so callers must balance their calls, as readObject does; the -1
	 * sentinel makes it a no-op before any merge.
	 */
	public static void ShiftStaticConstCmdSet(WebEntryPoint MainFrm)
	{
		if (CMDS_OFFSET != -1)
		{
			try
			{
				// MyGlb is looked up in MainFrm's package when Glb.ClassWithPackage reports one,
				// otherwise by its bare name.
				String tn = (Glb.ClassWithPackage(MainFrm.getClass())) ? MainFrm.getClass().getPackage().getName() + "." : "";
				// getFields returns only public fields, inherited ones included. setInt with a
				// null target works only on static fields that are not final.
				Field[] props = Class.forName(tn + "MyGlb").getFields();
				for (int j = 0; j < props.length; j++)
				{
					Field p = props[j];
					if (p.getName().startsWith("CMDS_") || p.getName().equals("MAX_COMMAND_SETS"))
						p.setInt(null, p.getInt(null) + CMDS_OFFSET);
				}
			}
			catch (Exception e)
			{
				// A missing class or a field that cannot be set is printed and ends the whole
				// loop. Fields after the failing one keep their old values, while earlier ones
				// stay shifted.
				e.printStackTrace(System.err);
			}
		}
	}

	/**
	 * Same shift for the CMD_ constants and MAX_COMMANDS, by CMD_OFFSET.
	 */
	public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm)
	{
		if (CMD_OFFSET != -1)
		{
			try
			{
				// Here the package comes straight from getPackage(), which returns null for a
				// class in the default package, leaving the bare name.
				String tn = (MainFrm.getClass().getPackage() != null) ? MainFrm.getClass().getPackage().getName() + "." : "";
				Field[] props = Class.forName(tn + "MyGlb").getFields();
				for (int j = 0; j < props.length; j++)
				{
					Field p = props[j];
					if (p.getName().startsWith("CMD_") || p.getName().equals("MAX_COMMANDS"))
						p.setInt(null, p.getInt(null) + CMD_OFFSET);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
		}
	}

	/**
	 * Restores the shared merge state from a stream. It first undoes any shift applied in this JVM
	 * by shifting back by the same offset, then reads the saved offsets and high-water marks
	 * and reapplies them. Without the undo step, the constants would carry both offsets.
	 */
	public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
	{
		// Only a shift made in this JVM needs undoing; at -1 nothing was applied.
		if (CMDS_OFFSET != -1)
		{
			// Shifted back in two steps, since a single shift by -1 would match the unshifted
			// sentinel and be skipped.
			int off = CMDS_OFFSET;
			CMDS_OFFSET = -2 * off;
			ShiftStaticConstCmdSet(MainFrm);
			CMDS_OFFSET = off;
			ShiftStaticConstCmdSet(MainFrm);
		}
		if (CMD_OFFSET != -1)
		{
			int off = CMD_OFFSET;
			CMD_OFFSET = -2 * off;
			ShiftStaticConstCmdLin(MainFrm);
			CMD_OFFSET = off;
			ShiftStaticConstCmdLin(MainFrm);
		}

		// Read in the order writeObject wrote them. A saved -1 leaves the constants unshifted,
		// since both shift methods skip it.
		CMDS_OFFSET = in.readInt();
		CMD_OFFSET = in.readInt();
		CmdHandler.FilledTo[0] = in.readInt();
		CmdHandler.FilledTo[1] = in.readInt();

		// Example: if the constants were shifted here by 2 (1 had become 3) and the stream holds
		// 5, the undo returns 3 to 1 and this step makes it 6.
		ShiftStaticConstCmdSet(MainFrm);
		ShiftStaticConstCmdLin(MainFrm);
	}

	/**
	 * Writes the two offsets and then the two high-water marks, four ints that readObject reads
	 * back in this order. Being static and taking a WebEntryPoint, neither method is a hook that
	 * serialization calls by itself, so the owner must call both at matching stream positions.
	 */
	public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
	{
		out.writeInt(CMDS_OFFSET);
		out.writeInt(CMD_OFFSET);
		out.writeInt(CmdHandler.FilledTo[0]);
		out.writeInt(CmdHandler.FilledTo[1]);
	}

}
