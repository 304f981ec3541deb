/*
 * Derives an expected licence code from the user name and compares it with the code that was
 * typed, returning whether they match. Four running sums are built from the character codes and
 * joined with dashes. The result is passed through CL_ABC.convert and then compared as an exact
 * string. A match for a user not starting with "EV" does not return: it sets TRYS, calls
 * CL_Registry.blockPirate, hides the given dialog, shows CL_PiratesDlg for thirty seconds and ends
 * the process.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

public class CL_Licence implements CL_Constants
{
    public static boolean controlLicence (CL_LicenceDialog _licenceDlg, String _user, String _code)
    {
        //----
        // Va calculer si le code entré correspond
        // à celui du user.
        //----
        
        int i = 0;
        int  intCodeEntered1 = 0;
        int  intCodeEntered2 = 0;
        int  intCodeEntered3 = 0;
        int  intCodeEntered4 = 0;
        String strCodeEntered = "";
        
        //----
        // Vérification des données reçues.
        //----
        if (_user.length()>10)
        {
            for (i=0;i<_user.length();i++)
            {
                char c = _user.charAt(i);
                int j = (int) c;
                // Each character adds 56, plus 7 when its code is odd; for example 'A' (65) adds
                // 63 and 'B' (66) adds 56.
                intCodeEntered1 = intCodeEntered1 + ((j % 2) * 7) + 56;
            }
            for (i=0;i<_user.length();i++)
            {
                char c = _user.charAt(i);
                int j = (int) c;
                intCodeEntered2 = intCodeEntered2 + ((j % 3) * 4) + 45;
            }
            for (i=0;i<_user.length();i++)
            {
                char c = _user.charAt(i);
                int j = (int) c;
                intCodeEntered3 = intCodeEntered3 + ((j % 4) * 4) + 57;
            }
            for (i=0;i<_user.length();i++)
            {
                char c = _user.charAt(i);
                int j = (int) c;
                intCodeEntered4 = intCodeEntered4 + ((j % 7) * 6) + 92;
            }
            // The text takes the form sum1-sum2-sum3-sum4 before conversion, so the comparison
            // below is exact and case- and space-sensitive.
            strCodeEntered  = "";
            strCodeEntered += intCodeEntered1 + "-";
            strCodeEntered += intCodeEntered2 + "-";
            strCodeEntered += intCodeEntered3 + "-";
            strCodeEntered += intCodeEntered4;
            
            strCodeEntered = CL_ABC.convert(strCodeEntered);
            
            // Concatenation turns a null _code into the text "null" instead of throwing.
            String strCode=""+_code;
            
            if (strCode.equals(strCodeEntered))
            {
                // Un code valide pour un user qui ne commence pas par EV bloque le logiciel
                if (!_user.startsWith("EV"))
                {
                    CL_Parameters.set ("TRYS", "true");
                    
                    CL_Registry.blockPirate();
                    
                    if (_licenceDlg!=null)
                        _licenceDlg.setVisible(false);
                    
                    CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
                    
                    piratesDlg.setVisible(true);
                    // Paints the dialog at once, since this thread then sleeps for the whole wait.
                    piratesDlg.update(piratesDlg.getGraphics());
                    
                    try
                    {
                        // Waits 30 seconds (1000*30 ms) before exiting; an interruption only
                        // shortens the wait.
                        Thread.sleep (1000*30);
                    }
                    catch (InterruptedException e)
                    {}
                    
                    piratesDlg.setVisible(false);
                    System.exit(0);
                }
                
                // Reached only for users starting with "EV".
                return true;
            }
            else
            {
                return false;    
            }
        }
        else
        {
            return false;
        }
    }
}
