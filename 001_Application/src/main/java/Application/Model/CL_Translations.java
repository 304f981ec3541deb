/*
 * Looks up a text by numeric ID and language in an XML file in the install folder, parsing the
 * whole file again on each call. The root's RECORD children are scanned in order; within each one,
 * the TRA_ID child is matched and the child named after the language supplies the text. Errors are
 * shown in a dialog and yield null.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Translations implements CL_Constants
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//// TRANSLATIONS //////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////

	
	private static String	XMLFILE = CL_Path.getDefault() +"XML/TRANSLATIONS.XML";
	
	
	/**
	 * _sLang is used as an element name. TRA_ID is compared as text, so ID 36 matches 36 but not
	 * 036 or a value with spaces around it.
	 */
	public static String translateByID(int _iID, String _sLang)
	{
		Node 					recordNode = null;
        NodeList 				recordChildren = null;
		FileInputStream 			fis = null;
		
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
            InputSource 			src = new InputSource(fis);	
            DOMParser 				prsr = new DOMParser(); 

            prsr.parse(src); //lancement du parsage
            Document 				doc = prsr.getDocument(); 
            Node 					noeudRacine = doc.getDocumentElement(); //noeud racine

            //liste des fils de la racine Objet:
            NodeList 				parameterChildren = noeudRacine.getChildNodes(); 
            
            for (int k=0; k<parameterChildren.getLength();k++)
            {  					
                if (parameterChildren.item(k).getNodeName().equals("RECORD"))
                {
                	recordNode = parameterChildren.item(k); 
                	
                	recordChildren = recordNode.getChildNodes(); 

                	boolean ok = false;
                	
                	String sText = null;
                	
                	// The language text is read whatever its position relative to TRA_ID; if that
                	// element occurs twice, the last one wins.
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                            if (recordChildren.item(l).getNodeName().equals("TRA_ID"))
                            {
                            	if(recordChildren.item(l).getTextContent().equals(_iID +""))
                            		ok = true;
                            }
                            if (recordChildren.item(l).getNodeName().equals(_sLang))
                            	sText = recordChildren.item(l).getTextContent();
                	}
     
                	// The first matching record ends the search; its text is null when it has no
                	// element for the language.
                	if(ok)
                	{
                		if(fis != null)
                		{
                			try{fis.close();} catch(Exception e){}
                			// Nulled so that the finally block does not close the stream a second
                			// time.
                			fis = null;
                		}
                		
                		return sText;
                	}
                }
            }
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null,e.getMessage()+" ["+new File(XMLFILE).getName()+"]","EasyVoiceIP",JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if(fis != null)
			{
				try{fis.close();} catch(Exception e){}
				fis = null;
			}				
		}
		
		return null;
	}
    
}
