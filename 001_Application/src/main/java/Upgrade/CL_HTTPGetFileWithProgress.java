/*
 * Downloads a URL to a local file while showing a small progress-bar dialog, returning true on
 * success. The file is streamed in 1024-byte chunks, and the bar is set from bytes read divided by
 * the reported content length. On any exception, the vendor downloads page, with the current
 * language as a parameter, is opened in the browser and false is returned. In every case the
 * streams are closed and the dialog is disposed.
 */
package Upgrade;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/*
 * get file with progress bar
 */
public class CL_HTTPGetFileWithProgress implements CL_Constants {

    /*
     * get a file given a URL and write it to disk, showing the progress
     */
    public static boolean getFile(String address, String localFileName) {

    	// result
    	boolean bOK = true;
    	
    	// objects    	   	    	
        URLConnection conn = null;
    	InputStream in = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        
        // create dialog
        JDialog jd = new JDialog();
        jd.setTitle("EasyVoiceIP");
        JProgressBar pb = new JProgressBar(0, 100);
        pb.setPreferredSize(new Dimension(200, 30));
        jd.add(pb);
        jd.pack();
        jd.setLocationRelativeTo(null);
        jd.setResizable(false);
        // The dialog is shown before connecting, so it stays up for the whole transfer; the
        // finally block disposes it on both outcomes.
        jd.setVisible(true);

    	// get file
        try {
        	
	        // URL & connection
	        URL url = new URL(address);
	        conn = url.openConnection();
	        
            // stream
       		in = conn.getInputStream();
            fos = new FileOutputStream(localFileName);
            bos = new BufferedOutputStream(fos);
	        
            // get file size
            double dLenght = conn.getContentLength();
            // Both counters are doubles so the ratio is a fraction, not integer division: 1024
            // bytes read of 2048 gives 50.
            double dRead = 0;

            // read and write data
            int numRead = 0;
            byte[] buffer = new byte[1024];
            pb.setValue(0);
            while ((numRead = in.read(buffer)) != -1) {
                bos.write(buffer, 0, numRead);
                dRead = dRead + numRead;
                // When the length is unknown, getContentLength gives -1, the ratio turns negative,
                // and the bar's default model clamps it to its 0 minimum.
                pb.setValue((int)((dRead / dLenght) * 100));
            }            
            // Flushing before returning pushes buffered bytes to the file; the finally block runs
            // before the true result reaches the caller.
            bos.flush();
            
            // return
    	    return bOK;
    	    
        // exception: open the downloads page instead
        } catch (Exception e) {
        	// Any failure lands here, whether a malformed URL, a connection error or a write
        	// error. A partly written file may remain.
        	bOK = false;
    		if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
    			try {
    				Desktop.getDesktop().browse(new URI("https://www.productvendor.example/downloads.aspx?LANGUAGE=" + CL_Application.m_sLang));
    			} catch (IOException e1) {
    				e1.printStackTrace();
    			} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
    		}
    		return bOK;
        } finally {
        	// Each close swallows its own exception, so a failing close never skips the later
        	// closes or the dialog disposal.
        	if (in != null)
        		try { in.close(); } catch (Exception e) {}
        	in = null;
        	if (bos != null)
        		try { bos.close(); } catch (Exception e) {}
        	bos = null;
        	if (fos != null)
        		try { fos.close(); } catch (Exception e) {}
        	fos = null;
        	jd.dispose();        	
        }
        
    }
}
