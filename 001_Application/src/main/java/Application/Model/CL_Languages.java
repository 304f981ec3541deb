/*
 * Reads language entries from an XML file and does not write to it. Each RECORD child of the root
 * holds LAN_INDEX, LAN_ENCODING, LAN_CODE and LAN_COUNTRY. Each lookup opens a new stream, parses
 * the whole file into a DOM, fills a CL_BeanLanguage from the children of each record and closes
 * the stream in finally. selectAll returns every record, while selectByCode and selectByID return
 * the first record whose code or index matches, or null. Errors, including a LAN_INDEX that is not
 * numeric, are shown in a dialog and not thrown.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Languages implements CL_Constants
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//// LANGUAGES /////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////

	
	private static String	XMLFILE = CL_Path.getDefault() +"XML/LANGUAGES.XML";
	
	
	/**
	 * Returns one bean per RECORD in file order. Child elements can appear in any order, and any
	 * that are missing leave the bean's defaults.
	 */
	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		Node                    recordNode = null;
		NodeList                  recordChildren = null;
		CL_BeanLanguage					bm = null;
		
		ArrayList<CL_BeanLanguage>					al = new ArrayList<CL_BeanLanguage>();
		
		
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
                if (messagesChildren.item(k).getNodeName().equals("RECORD"))
                {
                	recordNode = messagesChildren.item(k); 
                	recordChildren = recordNode.getChildNodes(); 
                	
                	bm = new CL_BeanLanguage();
                	
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                		if (recordChildren.item(l).getNodeName().equals("LAN_INDEX"))
                		{
                			// Integer.parseInt throws on text that is not numeric or has padding,
                			// such as " 3". The catch then returns the beans collected up to that
                			// record.
                			bm.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
                		}
                		if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
                		{
                			bm.setEncoding(recordChildren.item(l).getTextContent());
                		}
                		if (recordChildren.item(l).getNodeName().equals("LAN_CODE"))
                		{
                			bm.setCode(recordChildren.item(l).getTextContent());
                		}
                		if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
                		{
                			bm.setCountry(recordChildren.item(l).getTextContent());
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
			// On error the list built so far is returned, and it may be empty, so an empty result
			// does not mean the file had no records.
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
	 * The match flag is checked only after the whole record has been read, so the returned bean
	 * has all four fields whatever their order. The LAN_CODE comparison is exact and
	 * case-sensitive. Returns null when nothing matches, on error, or when _sCode is null.
	 */
	public static CL_BeanLanguage selectByCode(String _sCode)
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

                	// Each record gets a new flag and bean, so fields from one record never carry
                	// into the next.
                	boolean ok = false;
                	
                	CL_BeanLanguage bl = new CL_BeanLanguage();
                	
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                            if (recordChildren.item(l).getNodeName().equals("LAN_INDEX"))
                            	bl.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
                            if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
                            	bl.setEncoding(recordChildren.item(l).getTextContent());
                            if (recordChildren.item(l).getNodeName().equals("LAN_CODE"))
                            {
                            	bl.setCode(recordChildren.item(l).getTextContent());
                            	if(recordChildren.item(l).getTextContent().equals(_sCode))
                            		ok = true;
                            }
                            if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
                            	bl.setCountry(recordChildren.item(l).getTextContent());
                	}
		
                	if(ok)
                	{
                		// The stream is closed before the early return, and the finally block
                		// skips it because fis is null.
                		if(fis != null)
                		{
                			try{fis.close();} catch(Exception e){}
                			fis = null;
                		}
                		
                		return bl;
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
	 * Works like selectByCode but matches on LAN_INDEX and returns the first matching record with
	 * all its fields, or null.
	 */
	public static CL_BeanLanguage selectByID(int _iIndex)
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
                	
                	CL_BeanLanguage bl = new CL_BeanLanguage();
                	
                	for (int l=0; l<recordChildren.getLength();l++)
                	{  					
                            if (recordChildren.item(l).getNodeName().equals("LAN_INDEX"))
                            {
                            	bl.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
                            	// The comparison is on text, not on the parsed number: _iIndex 3
                            	// becomes "3", so a stored "03" parses to 3 but does not match.
                            	if(recordChildren.item(l).getTextContent().equals(_iIndex +""))
                            		ok = true;
                            }
                            if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
                            	bl.setEncoding(recordChildren.item(l).getTextContent());
                            if (recordChildren.item(l).getNodeName().equals("LAN_CODE"))
                            	bl.setCode(recordChildren.item(l).getTextContent());
                            if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
                            	bl.setCountry(recordChildren.item(l).getTextContent());
                	}
     
                	if(ok)
                	{
                		if(fis != null)
                		{
                			try{fis.close();} catch(Exception e){}
                			fis = null;
                		}
                		
                		return bl;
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
		
		// Reached when no record has the index, or after an error dialog.
		return null;
	}
    
}
