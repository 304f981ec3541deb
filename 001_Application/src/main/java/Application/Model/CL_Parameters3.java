/*
 * Updates records in PARAMETERS3.XML, the second parameter file kept in the install folder's XML
 * directory. It uses the same RECORD, PARAMETERNAME and PARAMETERVALUE layout as PARAMETERS.XML,
 * but offers only writing, with no reading method. updateRecord parses the whole file, changes the
 * value of each record whose name matches, and passes the tree to transformXml, which writes it
 * over the same file. The path is fixed when the class is initialised. Failures are shown in a
 * dialog and never thrown, so a caller cannot tell whether the update was saved.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Parameters3 implements CL_Constants
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//// PARAMETERS3 ///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////

	
	private static String	XMLFILE = CL_Path.getDefault() +"XML/PARAMETERS3.XML";
	
	
	/**
	 * Changes every record whose PARAMETERNAME equals the name exactly, and each PARAMETERVALUE
	 * after that name in the record. An unknown name leaves the contents unchanged, but the file
	 * is still rewritten.
	 */
	public static void updateRecord(String _sName,String _sValue)
	{
		Node 					recordNode = null;
        NodeList 				recordChildren = null;
        boolean 				ok1 = false;
		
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
                	// Cleared for each record, so a match in one record cannot carry over to the
                	// next.
                	ok1 = false;
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                            if (recordChildren.item(l).getNodeName().equals("PARAMETERNAME"))
                            {
                                    if(recordChildren.item(l).getTextContent().equals(_sName))
                                            ok1 = true;
                            }
                            if(ok1)
                            { 					
                            	if(recordChildren.item(l).getNodeName().equals("PARAMETERVALUE"))
                                  	recordChildren.item(l).setTextContent(_sValue);
                            }
                	}
				}
            }
            
            // The whole tree is written back, so any record not touched here keeps its old text.
            transformXml(doc);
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
	}

	/**
	 * Serialises the document over PARAMETERS3.XML as indented UTF-8. An error ends in a dialog,
	 * not an exception.
	 */
	public static void transformXml(Document _document) 
	{
		try
		{
			Source source = new DOMSource(_document);
	
			File file = new File(XMLFILE);
			Result resultat = new StreamResult(file);
	
			// Configuration du transformer
			TransformerFactory fabrique = TransformerFactory.newInstance();
			Transformer transformer = fabrique.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			
			// Transformation
			transformer.transform(source, resultat);
		}
		catch(Exception e)
		{
			CL_OptionPane.showMessageDialog(null,e.getMessage()+" ["+new File(XMLFILE).getName()+"]","EasyVoiceIP",JOptionPane.ERROR_MESSAGE);
		}
	}
    
}
