#!/usr/bin/env python3
# Stand-in for the Google servers the app calls, which can't be had here: Drive v3 as
# DriveServiceHelper calls it, YouTube Data v3 as YoutubeServiceHelper calls it, and the OAuth 2.0
# authorization and token endpoints of AppAuth's YouTube sign-in. Python 3 standard library only.
#   python3 stubs/server/google.py --port 8766 [--data DIR]
# Listens on 127.0.0.1 only; the tests route https://www.googleapis.com, youtube.googleapis.com and
# accounts.google.com here. Every API call needs a bearer token (header or oauth_token parameter);
# a token this server did not mint (one the device's Play services hands out) is an account of its
# own. What is sent is kept in the data dir (state.json, files/) and served back.
import argparse, base64, gzip, hashlib, json, os, re, shutil, subprocess, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, urlencode, unquote

DATA, LOCK = None, threading.RLock()
STATE = {'tokens': {}, 'codes': {}, 'files': {}, 'channels': {}, 'videos': {}}
UPLOADS = {}  # resumable sessions: id -> {kind, user, meta, type, path, received}
FOLDER = 'application/vnd.google-apps.folder'
CATEGORIES = [('1', 'Film & Animation', True), ('2', 'Autos & Vehicles', True), ('10', 'Music', True),
              ('18', 'Short Movies', False), ('20', 'Gaming', True), ('22', 'People & Blogs', True),
              ('27', 'Education', True), ('28', 'Science & Technology', True)]
PRIVACY = ('public', 'unlisted', 'private')


def save():
    with LOCK:
        tmp = os.path.join(DATA, 'state.json.tmp')
        with open(tmp, 'w') as f:
            json.dump(STATE, f, indent=1)
        os.replace(tmp, os.path.join(DATA, 'state.json'))


def now():
    return time.strftime('%Y-%m-%dT%H:%M:%S.000Z', time.gmtime())


def new_id(n=28):
    return base64.urlsafe_b64encode(os.urandom(n)).decode().rstrip('=')[:n]


def probe(path, file):
    """Drive's processing of a video: its size and length (ffprobe) and a thumbnail (ffmpeg)."""
    if not shutil.which('ffprobe'):
        return
    out = subprocess.run(['ffprobe', '-v', 'error', '-select_streams', 'v:0', '-show_entries',
                          'stream=width,height:format=duration', '-of', 'json', path], capture_output=True, text=True)
    info = json.loads(out.stdout or '{}')
    stream = (info.get('streams') or [{}])[0]
    if 'width' not in stream:
        return
    file['videoMediaMetadata'] = {'width': stream['width'], 'height': stream['height'],
                                  'durationMillis': str(int(float(info['format'].get('duration', 0)) * 1000))}
    if subprocess.run(['ffmpeg', '-v', 'error', '-y', '-i', path, '-frames:v', '1', '-vf', 'scale=320:-2',
                       path + '.jpg']).returncode == 0:
        file['thumbnail'] = True


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        print('%s %s' % (self.address_string(), fmt % args), flush=True)

    def base(self):
        return 'http://' + (self.headers.get('Host') or '%s:%d' % self.server.server_address)

    def body(self):
        self._read = True
        if 'chunked' in self.headers.get('Transfer-Encoding', '').lower():
            data = b''
            while True:
                n = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if n == 0:
                    while self.rfile.readline() not in (b'\r\n', b'\n', b''):
                        pass
                    break
                data += self.rfile.read(n)
                self.rfile.readline()
        else:
            data = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        return gzip.decompress(data) if self.headers.get('Content-Encoding') == 'gzip' else data

    def json_body(self):
        try:
            return json.loads(self.body() or b'{}')
        except ValueError:
            return None

    def send(self, code, data=b'', ctype='application/json', headers=()):
        if not isinstance(data, bytes):
            data = (json.dumps(data) if ctype == 'application/json' else data).encode()
        self.send_response(code, 'Resume Incomplete' if code == 308 else None)
        if data:
            self.send_header('Content-Type', ctype + ('; charset=UTF-8' if ctype.startswith(('text', 'app')) else ''))
        self.send_header('Content-Length', str(len(data)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(data)

    def error(self, code, reason, message):
        self.send(code, {'error': {'code': code, 'message': message,
                                   'errors': [{'domain': 'global', 'reason': reason, 'message': message}]}})

    def bytes_of(self, path, ctype):
        size = os.path.getsize(path)
        m = re.match(r'bytes=(\d+)-(\d*)$', self.headers.get('Range', ''))
        start, end = (int(m.group(1)), min(int(m.group(2) or size - 1), size - 1)) if m else (0, size - 1)
        if start >= size > 0:
            return self.send(416, headers=[('Content-Range', f'bytes */{size}')])
        with open(path, 'rb') as f:
            f.seek(start)
            data = f.read(end - start + 1)
        self.send(206 if m else 200, data, ctype, [('Content-Range', f'bytes {start}-{end}/{size}')] if m else [])

    def user(self):
        """The account behind the request's access token, or None (answered 401)."""
        auth = self.headers.get('Authorization', '')
        token = auth[7:] if auth.startswith('Bearer ') else self.q.get('oauth_token') or self.q.get('access_token')
        if not token:
            self.error(401, 'required', 'Login Required.')
            return None
        with LOCK:
            t = STATE['tokens'].get(token)
            if t is None:
                t = STATE['tokens'][token] = {'user': 'device-' + hashlib.sha256(token.encode()).hexdigest()[:12]}
                save()
        if t.get('expires', float('inf')) < time.time():
            self.error(401, 'authError', 'Invalid Credentials')
            return None
        return t['user']

    # --- OAuth 2.0 (AppAuth's YouTube sign-in) ---
    def authorize(self):
        q = self.q
        missing = [k for k in ('client_id', 'redirect_uri', 'response_type') if not q.get(k)]
        if missing or q['response_type'] != 'code':
            return self.send(400, f'invalid_request: {", ".join(missing) or "response_type must be code"}\n', 'text/plain')
        code = '4/' + new_id(40)
        with LOCK:
            STATE['codes'][code] = {'client_id': q['client_id'], 'redirect_uri': q['redirect_uri'],
                                    'scope': q.get('scope', ''), 'user': q.get('login_hint') or 'me@stand-in.local',
                                    'challenge': q.get('code_challenge'), 'method': q.get('code_challenge_method', 'plain')}
            save()
        back = {'code': code, 'scope': q.get('scope', '')}
        if 'state' in q:
            back['state'] = q['state']
        sep = '&' if '?' in q['redirect_uri'] else '?'
        self.send(302, headers=[('Location', q['redirect_uri'] + sep + urlencode(back))])

    def token(self):
        f = {k: v[0] for k, v in parse_qs(self.body().decode(), keep_blank_values=True).items()}
        fail = lambda e, d: self.send(400, {'error': e, 'error_description': d})
        with LOCK:
            if f.get('grant_type') == 'authorization_code':
                c = STATE['codes'].pop(f.get('code', ''), None)
                if c is None:
                    return fail('invalid_grant', 'Malformed auth code.')
                save()
                if (f.get('client_id'), f.get('redirect_uri')) != (c['client_id'], c['redirect_uri']):
                    return fail('invalid_grant', 'client_id or redirect_uri does not match the authorization.')
                if c['challenge']:
                    v = f.get('code_verifier', '').encode()
                    made = base64.urlsafe_b64encode(hashlib.sha256(v).digest()).decode().rstrip('=') \
                        if c['method'] == 'S256' else v.decode()
                    if made != c['challenge']:
                        return fail('invalid_grant', 'Invalid code verifier.')
                grant = {'user': c['user'], 'scope': c['scope'], 'client_id': c['client_id']}
                refresh = '1//' + new_id(40)
                STATE['tokens'][refresh] = dict(grant, refresh=True, expires=0)
            elif f.get('grant_type') == 'refresh_token':
                grant = STATE['tokens'].get(f.get('refresh_token', ''))
                if not grant or not grant.get('refresh'):
                    return fail('invalid_grant', 'Token has been expired or revoked.')
                refresh = None
            else:
                return fail('unsupported_grant_type', 'Invalid grant_type: ' + f.get('grant_type', ''))
            access = 'ya29.' + new_id(60)
            STATE['tokens'][access] = {'user': grant['user'], 'scope': grant['scope'], 'expires': time.time() + 3599}
            save()
        answer = {'access_token': access, 'expires_in': 3599, 'scope': grant['scope'], 'token_type': 'Bearer'}
        self.send(200, dict(answer, refresh_token=refresh) if refresh else answer)

    # --- Drive v3 ---
    def drive_file(self, f):
        out = {k: v for k, v in f.items() if k not in ('owner', 'thumbnail')}
        out.update(kind='drive#file', owners=[{'kind': 'drive#user', 'emailAddress': f['owner'], 'me': True}],
                   webViewLink=f'{self.base()}/file/d/{f["id"]}/view')
        if f.get('thumbnail'):
            out['thumbnailLink'] = f'{self.base()}/thumbnails/{f["id"]}'
        return out

    def matches(self, f, user, q):
        """Drive's query language, the terms the app uses: name, mimeType, trashed, parents, owners."""
        s = r"'((?:[^'\\]|\\.)*)'"
        terms = ['']
        for i, part in enumerate(re.split("(" + s.replace('(', '(?:', 1) + ")", q)):  # odd parts are quoted
            pieces = [part] if i % 2 else re.split(r'\s+and\s+', part)
            terms[-1] += pieces[0]
            terms += pieces[1:]
        for term in [t.strip() for t in terms if t.strip()]:
            m = re.fullmatch(r'(name|mimeType)\s*(=|!=)\s*' + s, term)
            if m:
                value = re.sub(r'\\(.)', r'\1', m.group(3))
                if (f.get(m.group(1)) == value) != (m.group(2) == '='):
                    return False
                continue
            m = re.fullmatch(r'trashed\s*=\s*(true|false)', term)
            if m:
                if f['trashed'] != (m.group(1) == 'true'):
                    return False
                continue
            m = re.fullmatch(s + r'\s+in\s+(parents|owners)', term)
            if m:
                value = re.sub(r'\\(.)', r'\1', m.group(1))
                if (value not in f.get('parents', [])) if m.group(2) == 'parents' else (value not in ('me', f['owner'])):
                    return False
                continue
            raise ValueError(term)
        return f['owner'] == user

    def files_list(self):
        user = self.user()
        if user is None:
            return
        try:
            found = [self.drive_file(f) for f in STATE['files'].values() if self.matches(f, user, self.q.get('q', ''))]
        except ValueError as e:
            return self.error(400, 'invalid', f'Invalid Value: {e}')
        self.send(200, {'kind': 'drive#fileList', 'incompleteSearch': False, 'files': found})

    def new_file(self, user, meta, mime=None, path=None):
        name = meta.get('name') or 'Untitled'
        f = {'id': new_id(), 'name': name, 'mimeType': meta.get('mimeType') or mime or 'application/octet-stream',
             'parents': meta.get('parents') or ['root'], 'trashed': False, 'owner': user,
             'createdTime': now(), 'modifiedTime': now(), 'permissions': []}
        if path:
            dest = os.path.join(DATA, 'files', f['id'])
            os.replace(path, dest)
            f['size'] = str(os.path.getsize(dest))
            f['md5Checksum'] = hashlib.md5(open(dest, 'rb').read()).hexdigest()
            if '.' in name:
                f['fileExtension'] = name.rsplit('.', 1)[1]
            if f['mimeType'].startswith('video/'):
                probe(dest, f)
        with LOCK:
            STATE['files'][f['id']] = f
            save()
        return f

    def files_create(self):
        user = self.user()
        if user is None:
            return
        meta = self.json_body()
        if meta is None:
            return self.error(400, 'parseError', 'Parse Error')
        self.send(200, self.drive_file(self.new_file(user, meta)))

    def own_file(self, fid):
        user = self.user()
        if user is None:
            return None
        f = STATE['files'].get(fid)
        if f is None or f['owner'] != user:
            self.error(404, 'notFound', f'File not found: {fid}.')
            return None
        return f

    def files_get(self, fid):
        f = self.own_file(fid)
        if f is None:
            return
        if self.q.get('alt') != 'media':
            return self.send(200, self.drive_file(f))
        if 'size' not in f:
            return self.error(403, 'fileNotDownloadable', 'Only files with binary content can be downloaded.')
        self.bytes_of(os.path.join(DATA, 'files', fid), f['mimeType'])

    def files_delete(self, fid):
        if self.own_file(fid) is not None:
            with LOCK:
                del STATE['files'][fid]
                save()
            for p in (fid, fid + '.jpg'):
                if os.path.exists(os.path.join(DATA, 'files', p)):
                    os.remove(os.path.join(DATA, 'files', p))
            self.send(204)

    def permissions_create(self, fid):
        f = self.own_file(fid)
        if f is None:
            return
        p = self.json_body() or {}
        if p.get('type') not in ('user', 'group', 'domain', 'anyone') or \
                p.get('role') not in ('owner', 'organizer', 'fileOrganizer', 'writer', 'commenter', 'reader'):
            return self.error(400, 'invalid', 'The permission type and role are required.')
        p = {'kind': 'drive#permission', 'id': 'anyoneWithLink' if p['type'] == 'anyone' else new_id(20),
             'type': p['type'], 'role': p['role'], **({'emailAddress': p['emailAddress']} if 'emailAddress' in p else {})}
        with LOCK:
            f['permissions'] = [x for x in f['permissions'] if x['id'] != p['id']] + [p]
            save()
        self.send(200, p)

    def shared(self, fid):
        """The file's link: anyone may open it once it is shared with anyone, else only its owner."""
        f = STATE['files'].get(fid)
        if f is None or 'size' not in f:
            return self.send(404, 'not found\n', 'text/plain')
        if not any(p['type'] == 'anyone' for p in f['permissions']):
            user = self.user()
            if user != f['owner']:
                return user and self.send(404, 'not found\n', 'text/plain')
        self.bytes_of(os.path.join(DATA, 'files', fid), f['mimeType'])

    def thumbnail(self, fid):
        f = STATE['files'].get(fid)
        path = os.path.join(DATA, 'files', fid + '.jpg')
        if f is None or not os.path.exists(path):
            return self.send(404, 'not found\n', 'text/plain')
        self.bytes_of(path, 'image/jpeg')

    # --- YouTube Data v3 ---
    def channel(self, user):
        with LOCK:
            ch = next((c for c in STATE['channels'].values() if c['owner'] == user), None)
            if ch is None:
                cid = 'UC' + new_id(22)
                ch = STATE['channels'][cid] = {'id': cid, 'owner': user, 'title': user.split('@')[0]}
                save()
        return ch

    def channels_list(self):
        user = self.user()
        if user is None:
            return
        if self.q.get('mine') != 'true':
            return self.error(400, 'missingRequiredParameter', 'No filter selected. Expected one of: mine, id.')
        ch = self.channel(user)
        self.send(200, {'kind': 'youtube#channelListResponse', 'pageInfo': {'totalResults': 1, 'resultsPerPage': 5},
                        'items': [{'kind': 'youtube#channel', 'id': ch['id'],
                                   'snippet': {'title': ch['title'], 'description': '', 'publishedAt': now()}}]})

    def categories(self):
        if self.user() is None:
            return
        self.send(200, {'kind': 'youtube#videoCategoryListResponse', 'items': [
            {'kind': 'youtube#videoCategory', 'id': i,
             'snippet': {'title': t, 'assignable': a, 'channelId': 'UCBR8-60-B28hp2BmDPdntcQ'}}
            for i, t, a in CATEGORIES]})

    def check_video(self, v):
        snippet, status = v.get('snippet') or {}, v.get('status') or {}
        if not snippet.get('title'):
            return 'The request metadata specifies an invalid or empty video title.'
        if status.get('privacyStatus', 'public') not in PRIVACY:
            return 'The request metadata specifies an invalid privacy status.'
        if snippet.get('categoryId') and snippet['categoryId'] not in [i for i, _, a in CATEGORIES if a]:
            return 'The request metadata specifies an invalid video category.'
        return None

    def new_video(self, user, meta, path):
        vid = new_id(11)
        os.replace(path, os.path.join(DATA, 'files', 'yt-' + vid))
        snippet = dict(meta.get('snippet') or {}, channelId=self.channel(user)['id'], publishedAt=now())
        status = {'privacyStatus': (meta.get('status') or {}).get('privacyStatus') or 'public', 'uploadStatus': 'uploaded'}
        v = {'kind': 'youtube#video', 'id': vid, 'snippet': snippet, 'status': status,
             'bytes': os.path.getsize(os.path.join(DATA, 'files', 'yt-' + vid))}
        with LOCK:
            STATE['videos'][vid] = v
            save()
        return {'kind': 'youtube#video', 'id': vid} if self.q.get('fields') == 'id' else v

    # --- resumable uploads (Drive files.create, YouTube videos.insert) ---
    def upload_start(self, kind):
        user = self.user()
        if user is None:
            return
        if self.q.get('uploadType') != 'resumable':
            return self.error(400, 'badRequest', 'Only resumable uploads are served here.')
        meta = self.json_body()
        if meta is None:
            return self.error(400, 'parseError', 'Parse Error')
        problem = self.check_video(meta) if kind == 'youtube' else None
        if problem:
            return self.error(400, 'invalidMetadata', problem)
        uid = new_id(40)
        path = os.path.join(DATA, 'files', 'upload-' + uid)
        open(path, 'wb').close()
        UPLOADS[uid] = {'kind': kind, 'user': user, 'meta': meta, 'path': path,
                        'type': self.headers.get('X-Upload-Content-Type') or 'application/octet-stream'}
        query = {k: v for k, v in self.q.items() if k not in ('oauth_token', 'access_token')}
        location = f'{self.base()}{urlsplit(self.path).path}?{urlencode(dict(query, upload_id=uid))}'
        self.send(200, headers=[('Location', location), ('X-GUploader-UploadID', uid)])

    def upload_put(self, kind):
        up = UPLOADS.get(self.q.get('upload_id', ''))
        if up is None or up['kind'] != kind:
            return self.error(404, 'notFound', 'No such upload session.')
        data = self.body()
        have = os.path.getsize(up['path'])
        whole = f'bytes {have}-{have + len(data) - 1}/{have + len(data)}' if data else f'bytes */{have}'
        m = re.fullmatch(r'bytes (?:(\d+)-(\d+)|\*)/(\d+|\*)', self.headers.get('Content-Range', whole))
        if not m:
            return self.error(400, 'badContent', 'Invalid Content-Range.')
        if m.group(1) is not None:
            start, end = int(m.group(1)), int(m.group(2))
            if start > have or end - start + 1 != len(data):
                return self.error(400, 'badContent', f'Content-Range does not follow the {have} bytes received.')
            with open(up['path'], 'r+b') as f:
                f.seek(start)
                f.write(data)
                f.truncate()
            have = end + 1
        total = m.group(3)
        if total == '*' or int(total) > have:
            return self.send(308, headers=[('Range', f'bytes=0-{have - 1}')] if have else [])
        del UPLOADS[self.q['upload_id']]
        if kind == 'drive':
            out = self.drive_file(self.new_file(up['user'], up['meta'], up['type'], up['path']))
        else:
            out = self.new_video(up['user'], up['meta'], up['path'])
        self.send(200, out)

    def route(self):
        url = urlsplit(self.path)
        self.q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        self._read = False
        for method, pattern, fn in ROUTES:
            m = re.fullmatch(pattern, url.path)
            if m and self.command in method.split('|'):
                fn(self, *[g and unquote(g) for g in m.groups()])
                break
        else:
            self.error(404, 'notFound', f'Not Found: {self.command} {url.path}')
        if not self._read:  # keep the connection in step when a body went unread
            self.body()

    do_GET = do_POST = do_PUT = do_DELETE = route


H, ID = Handler, r'([A-Za-z0-9_-]{1,64})'
ROUTES = [
    ('GET', r'/o/oauth2/v2/auth', H.authorize),
    ('POST', r'/oauth2/v4/token', H.token),
    ('GET', r'/drive/v3/files', H.files_list),
    ('POST', r'/drive/v3/files', H.files_create),
    ('GET', r'/drive/v3/files/' + ID, H.files_get),
    ('DELETE', r'/drive/v3/files/' + ID, H.files_delete),
    ('POST', r'/drive/v3/files/' + ID + '/permissions', H.permissions_create),
    ('POST', r'/upload/drive/v3/files', lambda h: h.upload_start('drive')),
    ('PUT', r'/upload/drive/v3/files', lambda h: h.upload_put('drive')),
    ('GET', r'/file/d/' + ID + '/view', H.shared),
    ('GET', r'/thumbnails/' + ID, H.thumbnail),
    ('GET', r'/youtube/v3/channels', H.channels_list),
    ('GET', r'/youtube/v3/videoCategories', H.categories),
    ('POST', r'/upload/youtube/v3/videos', lambda h: h.upload_start('youtube')),
    ('PUT', r'/upload/youtube/v3/videos', lambda h: h.upload_put('youtube')),
]


def main():
    global DATA
    ap = argparse.ArgumentParser(description="Stand-in for Google's Drive, YouTube and OAuth servers")
    ap.add_argument('--port', type=int, default=8766)
    ap.add_argument('--data', default=os.path.join(os.path.dirname(os.path.abspath(__file__)), 'google-data'))
    a = ap.parse_args()
    DATA = os.path.abspath(a.data)
    os.makedirs(os.path.join(DATA, 'files'), exist_ok=True)
    if os.path.exists(os.path.join(DATA, 'state.json')):
        STATE.update(json.load(open(os.path.join(DATA, 'state.json'))))
    save()
    srv = ThreadingHTTPServer(('127.0.0.1', a.port), Handler)
    print(f'Google stand-in on http://127.0.0.1:{a.port}/ (data in {DATA})', flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
