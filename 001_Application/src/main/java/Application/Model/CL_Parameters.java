/*
 * Reads and rewrites the name and value records of PARAMETERS.XML in the install folder's XML
 * directory, parsing the whole file afresh with a DOM parser on every call instead of keeping it
 * in memory. get returns the value of the first record whose name matches. set changes the
 * matching records in the parsed tree, then hands the whole document to transformXml, which writes
 * it back over the file. makeBak checks that the file still parses before copying it to a .bak
 * file; if the check fails, it offers to restore from that copy or to quit. Errors are shown in a
 * dialog rather than thrown, so callers get an empty list, null or an unchanged file instead.
 */
package Application.Model;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Util.CL_File;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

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

public class CL_Parameters implements CL_Constants
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//// PARAMETERS //////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////

	
	private static String	XMLFILE = CL_Path.getDefault() +"XML/PARAMETERS.XML";
	
	
	/**
	 * Refreshes the .bak copy only after a successful parse, so the backup always holds the last
	 * version of the file that parsed.
	 */
	public static void makeBak()
	{
		// With no file there is nothing to check or back up, and no dialog is shown.
		if(!new File(XMLFILE).exists())
			return;
		
		FileInputStream 			fis = null;
		
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
		  	InputSource 			src = new InputSource(fis);	
			DOMParser 				prsr = new DOMParser(); 
		
			prsr.parse(src); //lancement du parsage
			Document 				doc = prsr.getDocument(); 
			Node 					noeudRacine = doc.getDocumentElement(); //noeud racine
			
			NodeList 				messagesChildren = noeudRacine.getChildNodes(); //liste des fils de la racine Objet
			
			// The stream is closed before the copy and set to null, so the catch and finally
			// blocks do not close it a second time.
			try{fis.close();} catch(Exception _e){}
			fis = null;
			
			CL_File.copy(new File(XMLFILE), new File(XMLFILE +".bak"));
		}
		catch (Exception e)
		{
			// Reached when either the parse or the copy fails; the stream may still be open if the
			// parse threw.
			if(fis != null)
			{
				try{fis.close();} catch(Exception _e){}
				fis = null;
			}	

			CL_OptionPane.showMessageDialog(null,"["+new File(XMLFILE).getPath()+"]"+"[.bak]","EasyVoiceIP",JOptionPane.ERROR_MESSAGE);
			// Only an explicit No quits. Yes, or closing the dialog, copies the backup over the
			// broken file.
			if(JOptionPane.NO_OPTION == CL_OptionPane.showConfirmDialog(null,"["+new File(XMLFILE).getName()+".bak]>>>["+new File(XMLFILE).getName()+"] ?","EasyVoiceIP",JOptionPane.YES_NO_OPTION))
				System.exit(0);
			else
				CL_File.copy(new File(XMLFILE +".bak"), new File(XMLFILE));
		}
		finally
		{
			if(fis != null)
			{
				try{fis.close();} catch(Exception e){}
			}				
		}
	}
	
	/**
	 * Returns one bean per RECORD child of the root, in document order. A record with no
	 * PARAMETERNAME or PARAMETERVALUE leaves that field at the bean's default; if a record has
	 * two, the later one wins. After an error the list holds the records read so far, which may be
	 * none.
	 */
	public static ArrayList<CL_BeanParameter> selectAll()
	{
		Node                    recordNode = null;
		NodeList                  recordChildren = null;
		CL_BeanParameter					bm = null;
		
		ArrayList<CL_BeanParameter>					al = new ArrayList<CL_BeanParameter>();
		
		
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
            NodeList 				messagesChildren = noeudRacine.getChildNodes(); 
            
            for (int k=0; k<messagesChildren.getLength();k++)
            {  					
                // The child list also holds whitespace text nodes between elements; this name test
                // skips them.
                if (messagesChildren.item(k).getNodeName().equals("RECORD"))
                {
                	recordNode = messagesChildren.item(k); 
                	recordChildren = recordNode.getChildNodes(); 
                	
                	// A fresh bean per record, so the list entries share no state.
                	bm = new CL_BeanParameter();
                	
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                		if (recordChildren.item(l).getNodeName().equals("PARAMETERNAME"))
                		{
                			bm.setName(recordChildren.item(l).getTextContent());
                		}
                		if (recordChildren.item(l).getNodeName().equals("PARAMETERVALUE"))
                		{
                			bm.setValue(recordChildren.item(l).getTextContent());
                		}
                	}
 
                	al.add(bm);
                }
            }
			
			return al;
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null,e.getMessage()+" ["+new File(XMLFILE).getName()+"]","EasyVoiceIP",JOptionPane.ERROR_MESSAGE);
			return al;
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
	 * Returns the PARAMETERVALUE text of the first RECORD whose PARAMETERNAME equals the name
	 * exactly, case included, or null if none matches or the file cannot be read. Example: for
	 * <RECORD><PARAMETERNAME>LANG</PARAMETERNAME><PARAMETERVALUE>ITA</PARAMETERVALUE></RECORD>,
	 * get("LANG") returns "ITA". A value element placed before its name element inside the record
	 * is not found.
	 */
	public static String get(String _sName)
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
                	
                    // Reset for each record, so a match in one record cannot make the next
                    // record's value count.
                    ok1 = false;
                	
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                            if (recordChildren.item(l).getNodeName().equals("PARAMETERNAME"))
                            {
                                    if(recordChildren.item(l).getTextContent().equals(_sName))
                                    	ok1 = true;
                            }
                            
                            // Once the name has matched, the first PARAMETERVALUE at or after it
                            // in the same record is the answer.
                            if(ok1)
                            {
                            	if (recordChildren.item(l).getNodeName().equals("PARAMETERVALUE"))
                            	{
                            		if(fis != null)
                            		{
                            			try{fis.close();} catch(Exception e){}
                            			// Set to null so the finally block, which still runs after
                            			// this return, does not close the stream again.
                            			fis = null;
                            		}
                            		return recordChildren.item(l).getTextContent();
                            	}
                            }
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
	
	/**
	 * Unlike get, the scan does not stop at the first match. Every record with this name is
	 * updated, and so is every PARAMETERVALUE that follows the name inside that record. An unknown
	 * name changes nothing, but the file is still rewritten.
	 */
	public static void set(String _sName,String _sValue)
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
                	// Reset per record, so only records whose own name matches are changed.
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
            
            // Writes the whole tree back, including records that were not touched.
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
	 * Serialises the given document over XMLFILE as indented UTF-8. A failure is reported in a
	 * dialog and not passed to the caller.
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
