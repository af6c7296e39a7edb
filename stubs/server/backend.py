#!/usr/bin/env python3
# Stand-in for the app's own backend (the "SOM host": accounts, uploads, plans, music and stock
# catalogues, analytics), which can't be had here. Python 3 standard library only.
#   python3 stubs/server/backend.py --port 8765 [--data DIR]
# Listens on 127.0.0.1 only. Everything uploaded is kept in the data dir and served back; every
# URL handed out is built from the Host header the request came in with. Accounts are free: plan
# checks answer "free", team upgrades and purchase verification are refused, and the tracks of the
# music folder Premium come without a url unless asked for with the stock token.
import argparse, html, json, math, os, re, shutil, struct, subprocess, threading, uuid, wave, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, quote, unquote

TOKEN = re.compile(r'^[A-Za-z0-9_-]{1,64}$')
PREMIUM = 'Premium'  # the music folder whose tracks are for paid users only
TYPES = {'.mp4': 'video/mp4', '.mp3': 'audio/mpeg', '.wav': 'audio/wav', '.m4a': 'audio/mp4',
         '.png': 'image/png', '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg'}
DATA, LOCK = None, threading.RLock()
STATE = {'users': {}, 'accounts': {}, 'channels': {}, 'uploads': {}}


def save():
    with LOCK:
        tmp = os.path.join(DATA, 'state.json.tmp')
        with open(tmp, 'w') as f:
            json.dump(STATE, f, indent=1)
        os.replace(tmp, os.path.join(DATA, 'state.json'))


def safe_name(s):
    s = re.sub(r'[^A-Za-z0-9._-]', '_', str(s))[:100].lstrip('.')
    return s or uuid.uuid4().hex[:12]


def account(session):
    """The account behind a web session; sessions are made on first sight (launch links carry any)."""
    with LOCK:
        acc = STATE['accounts'].get(session)
        if acc is None:
            cid = 'ch-' + uuid.uuid4().hex[:8]
            acc = STATE['accounts'][session] = {'email': f'{session}@stand-in.local',
                                                'uuid': str(uuid.uuid4()), 'plan': 'free'}
            STATE['channels'][cid] = {'name': 'My channel', 'owner': session}
            save()
        return acc


def user(uid):
    with LOCK:
        u = STATE['users'].get(uid)
        if u is None:
            u = STATE['users'][uid] = {'email': f'user-{uid}@stand-in.local', 'deviceName': 'android',
                                       'devices': [], 'recordings': {}}
            save()
        return u


# ---------- media generated at start ----------
def sine_wav(path, freq, secs=4, rate=22050):
    with wave.open(path, 'wb') as w:
        w.setnchannels(1), w.setsampwidth(2), w.setframerate(rate)
        w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * i / rate)))
                               for i in range(secs * rate)))


def png(path, w, h, pixel):
    raw = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def ffmpeg(*args):
    if not shutil.which('ffmpeg'):
        return False
    return subprocess.run(['ffmpeg', '-v', 'error', '-y', *args]).returncode == 0


def seed():
    for d in ('music', 'stock/videos', 'stock/photos', 'uploads', 'desktop', 'events'):
        os.makedirs(os.path.join(DATA, d), exist_ok=True)
    tracks = {'Ambient': [('Calm A', 220), ('Soft E', 330)], 'Upbeat': [('Bright C', 523)], PREMIUM: [('Deep G', 196)]}
    for cat, items in tracks.items():
        cdir = os.path.join(DATA, 'music', cat)
        if os.path.isdir(cdir):
            continue
        os.makedirs(cdir)
        for name, freq in items:
            wav = os.path.join(cdir, name + '.wav')
            sine_wav(wav, freq)
            if ffmpeg('-i', wav, '-c:a', 'libmp3lame', '-b:a', '64k', wav[:-4] + '.mp3'):
                os.remove(wav)
    pdir = os.path.join(DATA, 'stock', 'photos')
    if not os.listdir(pdir):
        png(os.path.join(pdir, 'p-gradient.png'), 160, 120, lambda x, y: (x * 255 // 160, y * 255 // 120, 128))
        png(os.path.join(pdir, 'f-checker.png'), 160, 120,
            lambda x, y: (230, 230, 230) if (x // 20 + y // 20) % 2 else (40, 40, 160))
    vdir = os.path.join(DATA, 'stock', 'videos')
    if not os.listdir(vdir):
        for vid, src in (('v-bars', 'smptebars'), ('f-testsrc', 'testsrc')):
            out = os.path.join(vdir, vid + '.mp4')
            for codec in (['-c:v', 'libx264', '-pix_fmt', 'yuv420p'], ['-c:v', 'mpeg4']):
                if ffmpeg('-f', 'lavfi', '-i', f'{src}=size=320x240:rate=25', '-t', '3', *codec, out):
                    break
    with LOCK:
        p = os.path.join(DATA, 'state.json')
        if os.path.exists(p):
            STATE.update(json.load(open(p)))
        STATE['channels'].setdefault('demo', {'name': 'Demo channel', 'owner': None})
        save()


def duration_ms(path):
    if path.endswith('.wav'):
        with wave.open(path) as w:
            return w.getnframes() * 1000 // w.getframerate()
    if shutil.which('ffprobe'):
        r = subprocess.run(['ffprobe', '-v', 'error', '-show_entries', 'format=duration', '-of', 'csv=p=0', path],
                           capture_output=True, text=True)
        try:
            return int(float(r.stdout.strip()) * 1000)
        except ValueError:
            pass
    return None


def media(kind):
    """{id: file name} of what the data dir holds under stock/<kind>."""
    d = os.path.join(DATA, 'stock', kind)
    return {os.path.splitext(f)[0]: f for f in sorted(os.listdir(d))}


# ---------- HTTP ----------
class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def base(self):
        return 'http://' + (self.headers.get('Host') or '%s:%d' % self.server.server_address)

    def chunks(self):
        self._read = True
        if 'chunked' in self.headers.get('Transfer-Encoding', '').lower():
            while True:
                n = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if n == 0:
                    while self.rfile.readline() not in (b'\r\n', b'\n', b''):
                        pass
                    return
                yield self.rfile.read(n)
                self.rfile.readline()
        left = int(self.headers.get('Content-Length') or 0)
        while left > 0:
            part = self.rfile.read(min(left, 1 << 20))
            if not part:
                return
            left -= len(part)
            yield part

    def body(self):
        return b''.join(self.chunks())

    def json_body(self):
        try:
            return json.loads(self.body() or b'{}')
        except ValueError:
            return {}

    def send(self, code, data, ctype='application/json', headers=()):
        if not isinstance(data, bytes):
            data = (json.dumps(data) if ctype == 'application/json' else data).encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype + ('; charset=utf-8' if ctype.startswith(('text', 'app')) else ''))
        self.send_header('Content-Length', str(len(data)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(data)

    def page(self, title, inner, code=200, headers=()):
        self.send(code, f'<!doctype html><meta name=viewport content="width=device-width"><title>{html.escape(title)}'
                        f'</title><h1>{html.escape(title)}</h1>{inner}', 'text/html', headers)

    def redirect_app(self, link, title):
        self.page(title, f'<p><a href="{html.escape(link)}">Open in the app</a></p>', 302, [('Location', link)])

    def file(self, path):
        if not path or not os.path.isfile(path):
            return self.send(404, {'error': 'notfound'})
        size = os.path.getsize(path)
        start, end, code = 0, size - 1, 200
        m = re.match(r'bytes=(\d*)-(\d*)$', self.headers.get('Range', ''))
        if m and size and (m.group(1) or m.group(2)):
            start = int(m.group(1)) if m.group(1) else max(0, size - int(m.group(2)))
            end = min(int(m.group(2)), size - 1) if m.group(1) and m.group(2) else size - 1
            code = 206
        self.send_response(code)
        self.send_header('Content-Type', TYPES.get(os.path.splitext(path)[1].lower(), 'application/octet-stream'))
        self.send_header('Content-Length', str(max(0, end - start + 1)))
        self.send_header('Accept-Ranges', 'bytes')
        if code == 206:
            self.send_header('Content-Range', f'bytes {start}-{end}/{size}')
        self.end_headers()
        if self.command != 'HEAD':
            with open(path, 'rb') as f:
                f.seek(start)
                self.wfile.write(f.read(end - start + 1))

    def store(self, path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        n = 0
        with open(path + '.part', 'wb') as f:
            for part in self.chunks():
                f.write(part)
                n += len(part)
        os.replace(path + '.part', path)
        return n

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
            self.send(404, {'error': 'notfound', 'path': url.path})
        if not self._read:  # keep the connection in step when a body went unread
            for _ in self.chunks():
                pass

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = route

    # --- desktop editor: user, devices, transfer (E1-E5) ---
    def register_page(self):
        uid = uuid.uuid4().hex[:16]
        with LOCK:
            user(uid)['deviceId'] = self.q.get('deviceId')
            save()
        cb = self.q.get('callback') or 'registerResult'
        link = f'lorromex://mobile?action={cb}&{cb}=' + quote(f'{self.base()}/mobile/user/{uid}', safe='')
        self.redirect_app(link, 'Device registered')

    def get_user(self, uid):
        u, b = user(uid), f'{self.base()}/mobile/user/{uid}'
        self.send(200, {'email': u['email'], 'deviceName': u['deviceName'], 'settingsUrl': b + '/settings',
                        'metadataUploadUrl': b + '/metadata', 'videoUploadUrl': b + '/video',
                        'notificationTokenRegistrationUrl': b + '/devices'})

    def register_device(self, uid):
        req = self.json_body()
        with LOCK:
            devs = user(uid)['devices']
            devs[:] = [d for d in devs if d.get('registrationToken') != req.get('registrationToken')] + [req]
            save()
        self.send(200, {'status': 'ok', 'devices': len(devs)})

    def metadata(self, uid):
        req = self.json_body()
        rid = safe_name(req.get('id', ''))
        with LOCK:
            user(uid)['recordings'][rid] = dict(req, id=rid)
            save()
        self.send(200, {'previewUploadUrl': f'{self.base()}/mobile/user/{uid}/recordings/{rid}/preview'})

    def video_url(self, uid):
        req = self.json_body()
        rid, ext = safe_name(req.get('id', '')), safe_name(req.get('videoType') or 'mp4')
        with LOCK:
            user(uid)['recordings'].setdefault(rid, {'id': rid})['videoType'] = ext
            save()
        self.send(200, {'url': f'{self.base()}/mobile/user/{uid}/recordings/{rid}/video'})

    def recording_file(self, uid, rid, part):
        rec = STATE['users'].get(uid, {}).get('recordings', {}).get(rid)
        if rec is None:
            return self.send(404, {'error': 'notfound'})
        name = 'preview.jpg' if part == 'preview' else 'video.' + rec.get('videoType', 'mp4')
        path = os.path.join(DATA, 'desktop', uid, rid, name)
        if self.command != 'PUT':
            return self.file(path)
        with LOCK:
            rec[part + 'Bytes'] = self.store(path)
            save()
        self.send(200, {'status': 'ok', 'bytes': rec[part + 'Bytes']})

    def settings_page(self, uid):
        u = user(uid)
        rows = ''.join(f'<li>{html.escape(r)} ({html.escape(str(m.get("resolution", "?")))}, '
                       f'{m.get("durationMsec", "?")} ms) <a href="recordings/{quote(r)}/video">video</a> '
                       f'<a href="recordings/{quote(r)}/preview">preview</a></li>' for r, m in u['recordings'].items())
        self.page(u['email'], f'<p>{len(u["devices"])} device(s) registered.</p><ul>{rows}</ul>')

    # --- hosting accounts, plans, teams, purchases (E6-E12) ---
    def login_page(self):
        session = uuid.uuid4().hex[:20]
        account(session)
        self.redirect_app(f'lorromex://mobile?action=session&session={session}', 'Signed in')

    def upgrade_login_page(self):
        # the upgrade's sign-in as a free account sees it: back to the app signed in, the plan left free
        session, token = uuid.uuid4().hex[:20], self.q.get('api_token') or uuid.uuid4().hex
        account(session)
        self.redirect_app(f'lorromex://mobile?action=session&session={session}&api_token={quote(token, safe="")}', 'Signed in')

    def session_arg(self):
        s = self.q.get('session', '')
        return s if TOKEN.match(s) else None

    def connect(self):
        s = self.session_arg()
        if not s:
            return self.send(400, {'error': 'missingarg'})
        acc, b = account(s), self.base()
        self.send(200, {'email': acc['email'], 'createUploadUrl': f'{b}/mobile/upload/create?session={s}',
                        'channelsUrl': f'{b}/mobile/upload/channels?session={s}',
                        'searchableOptions': {'unlisted': 0, 'public': 1, 'password': 2},
                        'planName': acc['plan']})

    def plan_check(self):
        s = self.session_arg()
        if not s:
            return self.send(200, {'error': 'missingarg'})
        acc = account(s)
        self.send(200, {'upgrade': 'none', 'plan': acc['plan'], 'uuid': acc['uuid']})

    def upgrade_team(self):
        # Read both as UpgradeTeamResponse and BuilderMode: refused, no builder mode.
        self.send(200, {'error': 'noaccount' if self.q.get('team') else 'missingarg', 'solution_builder': False})

    def channel_recorder(self):
        cid = self.q.get('id', '')
        ch = STATE['channels'].get(cid)
        if ch is None:
            return self.send(200, {'error': 'notfound'})
        b = self.base()
        self.send(200, {'channelCreateUploadURL': f'{b}/mobile/upload/create?channel={quote(cid)}',
                        'channelName': ch['name'], 'collectTitle': 'Title', 'collectDescription': 'Description',
                        'onExit': {'gotoplayback': 'true', 'url': f'{b}/channels/{quote(cid)}'},
                        'showLink': True, 'showMessage': 'Thank you, your recording was uploaded.', 'error': None})

    def verify(self):
        req = self.json_body()
        self.log_message('purchase verification refused: plan=%s store=%s', req.get('plan'), req.get('store'))
        self.send(200, {'error': 'notverified', 'success': None, 'autoRenewing': False})

    def delete_user(self, session):
        with LOCK:
            if STATE['accounts'].pop(session, None) is None:
                return self.send(404, {'status': 'notfound'})
            for cid in [c for c, ch in STATE['channels'].items() if ch['owner'] == session]:
                del STATE['channels'][cid]
            for u in [u for u, up in STATE['uploads'].items() if up['session'] == session]:
                del STATE['uploads'][u]
                shutil.rmtree(os.path.join(DATA, 'uploads', u), ignore_errors=True)
            save()
        self.send(200, {'status': 'ok'})

    # --- publishing to the hosting site (E13-E15) ---
    def create_upload(self):
        s, cid = self.session_arg(), self.q.get('channel')
        if cid is not None and cid not in STATE['channels']:
            return self.send(404, {'error': 'notfound'})
        if cid is None and not s:
            return self.send(400, {'error': 'missingarg'})
        meta = {k: v for k, v in self.json_body().items() if k not in ('video', 'error', 'driveFile')}
        cid = cid or (meta.get('channelId') if meta.get('channelId') in STATE['channels'] else None)
        u, b = uuid.uuid4().hex[:16], self.base()
        with LOCK:
            if s:
                account(s)
            STATE['uploads'][u] = {'session': s, 'channel': cid, 'meta': meta, 'bytes': 0, 'notified': False}
            save()
        urls = {'uploadUrl': f'{b}/mobile/upload/put/{u}', 'notificationUrl': f'{b}/mobile/upload/notify/{u}',
                'playbackUrl': f'{b}/watch/{u}'}
        self.send(200, urls['uploadUrl'] if self.q.get('builder') else urls)

    def put_upload(self, u):
        up = STATE['uploads'].get(u)
        if up is None:
            return self.send(404, {'error': 'notfound'})
        n = self.store(os.path.join(DATA, 'uploads', u, 'video.mp4'))
        with LOCK:
            up['bytes'] = n
            save()
        self.send(200, {'status': 'ok', 'bytes': n})

    def notify(self, u):
        up = STATE['uploads'].get(u)
        if up is None:
            return self.send(404, {'error': 'notfound'})
        with LOCK:
            up['notified'] = True
            save()
        self.send(200, {'status': 'ok'})

    def channels_text(self):
        s = self.session_arg()
        if not s:
            return self.send(400, 'missingarg\n', 'text/plain')
        account(s)
        count = lambda c: sum(1 for up in STATE['uploads'].values() if up['channel'] == c and up['bytes'])
        self.send(200, ''.join(f'{c}={ch["name"]}\t{count(c)}\n' for c, ch in STATE['channels'].items()
                               if ch['owner'] in (s, None)), 'text/plain')

    def last_playback(self):
        s = self.session_arg()
        mine = [u for u, up in STATE['uploads'].items() if up['session'] == s and up['bytes']]
        if not mine:
            return self.send(404, 'no upload\n', 'text/plain')
        self.send(200, f'{self.base()}/watch/{mine[-1]}', 'text/plain')

    def watch(self, u, raw):
        up = STATE['uploads'].get(u)
        if up is None or not up['bytes']:
            return self.send(404, {'error': 'notfound'})
        pw = up['meta'].get('password')
        if pw and self.q.get('password') != pw:
            return self.page('Password needed', '<form><input name=password type=password><button>Watch</button></form>', 403)
        if raw:
            return self.file(os.path.join(DATA, 'uploads', u, 'video.mp4'))
        title = up['meta'].get('title') or up['meta'].get('filename') or u
        src = f'/watch/{u}.mp4' + (f'?password={quote(pw)}' if pw else '')
        self.page(str(title), f'<video controls width=640 src="{html.escape(src)}"></video>'
                              f'<p>{html.escape(str(up["meta"].get("description") or ""))}</p>')

    def channel_page(self, cid):
        ch = STATE['channels'].get(cid)
        if ch is None:
            return self.send(404, {'error': 'notfound'})
        rows = ''.join(f'<li><a href="/watch/{u}">{html.escape(str(up["meta"].get("title") or u))}</a></li>'
                       for u, up in STATE['uploads'].items() if up['channel'] == cid and up['bytes'])
        self.page(ch['name'], f'<ul>{rows}</ul>')

    # --- music and stock catalogues (E16-E19) ---
    def music(self):
        # a premium track's url goes only to a request with the stock token (a paid user's); the app locks one without
        root, cats, paid = os.path.join(DATA, 'music'), [], bool(self.headers.get('Authorization'))
        for cat in sorted(os.listdir(root)):
            d = os.path.join(root, cat)
            if os.path.isdir(d):
                cats.append({'name': cat, 'tracks': [
                    {'name': os.path.splitext(f)[0], 'lenMS': str(duration_ms(os.path.join(d, f)) or ''),
                     'url': f'{self.base()}/mobile/music/{quote(cat)}/{quote(f)}' if paid or cat != PREMIUM else None}
                    for f in sorted(os.listdir(d)) if os.path.splitext(f)[1].lower() in TYPES]})
        self.send(200, {'categories': cats})

    def music_file(self, cat, name):
        if '/' in cat + name or cat.startswith('.') or name.startswith('.'):
            return self.send(404, {'error': 'notfound'})
        self.file(os.path.join(DATA, 'music', cat, name))

    def stock_link(self, kind):
        sid, held = self.q.get('id', ''), media(kind)
        url = f'{self.base()}/stock/files/{kind}/{quote(held[sid])}' if sid in held else None
        if kind == 'videos':
            self.send(200, {'id': sid, 'videoUrl': url, 'videoName': sid if url else None, 'srcUrls': {'sd': url} if url else {},
                            'error': None if url else 'notfound'})
        else:
            self.send(200, {'id': sid, 'imageUrl': url, 'imageName': sid if url else None, 'error': None if url else 'notfound'})

    def stock_file(self, kind, name):
        self.file(os.path.join(DATA, 'stock', kind, name) if name in media(kind).values() else None)

    def stock_page(self):
        rows = ''.join(f'<li><a href="lorromex://mobile?action=stockResult&id={quote(i)}&session=stand-in&type={t}">'
                       f'{html.escape(i)}</a> ({t})</li>'
                       for kind, t in (('photos', 'photo'), ('videos', 'video')) for i in media(kind))
        self.page('Stock', f'<ul>{rows}</ul>')

    # --- analytics (E20) ---
    def events(self):
        dev = safe_name(self.q.get('deviceId') or 'unknown')
        data = self.body()
        with LOCK, open(os.path.join(DATA, 'events', dev + '.csv'), 'ab') as f:
            f.write(data if data.endswith(b'\n') or not data else data + b'\n')
        self.send(200, 'success', 'text/plain')

    def index(self):
        self.page('Backend stand-in', '<ul>' + ''.join(f'<li>{html.escape(m)} {html.escape(p)}</li>'
                                                       for m, p, _ in ROUTES) + '</ul>')


H, T = Handler, r'([A-Za-z0-9_-]{1,64})'
ROUTES = [
    ('GET', r'/', H.index),
    ('GET', r'/mobile/register', H.register_page),
    ('GET', r'/mobile/user/' + T, H.get_user),                                          # E1
    ('POST', r'/mobile/user/' + T + '/devices', H.register_device),                    # E2
    ('POST', r'/mobile/user/' + T + '/metadata', H.metadata),                          # E3
    ('POST', r'/mobile/user/' + T + '/video', H.video_url),                            # E5
    ('GET|HEAD|PUT', r'/mobile/user/' + T + r'/recordings/([^/]+)/(preview|video)', H.recording_file),  # E4, E5
    ('GET', r'/mobile/user/' + T + '/settings', H.settings_page),
    ('GET', r'/mobile/upload/login', H.login_page),
    ('GET', r'/mobile/upgrade/login', H.upgrade_login_page),
    ('GET', r'/mobile/upload/connect', H.connect),                                     # E6
    ('POST|GET', r'/mobile/upgrade/check', H.plan_check),                              # E7
    ('GET', r'/mobile/upgrade/team', H.upgrade_team),                                  # E8, E9
    ('GET', r'/mobile/upload/channel-recorder', H.channel_recorder),                   # E10
    ('POST', r'/api/v2/account/verify', H.verify),                                     # E11
    ('DELETE', r'/api/v2/user/' + T, H.delete_user),                                   # E12
    ('POST', r'/mobile/upload/create', H.create_upload),                               # E13
    ('PUT', r'/mobile/upload/put/' + T, H.put_upload),                                 # E14
    ('POST|GET', r'/mobile/upload/notify/' + T, H.notify),
    ('GET', r'/mobile/upload/channels', H.channels_text),                              # E15
    ('GET', r'/mobile/upload/last-playback', H.last_playback),
    ('GET|HEAD', r'/watch/' + T + r'(\.mp4)?', H.watch),                               # E15 playback
    ('GET', r'/channels/([^/]+)', H.channel_page),
    ('GET', r'/mobile/music', H.music),                                                # E16
    ('GET|HEAD', r'/mobile/music/([^/]+)/([^/]+)', H.music_file),                      # E17
    ('GET', r'/stock/?', H.stock_page),
    ('GET', r'/stock/(videos|photos)/get-link', H.stock_link),                         # E18, E19
    ('GET|HEAD', r'/stock/files/(videos|photos)/([^/]+)', H.stock_file),
    ('POST', r'(?:/.*)?/submit-events', H.events),                                     # E20
]


def main():
    global DATA
    ap = argparse.ArgumentParser(description='Stand-in for the app backend')
    ap.add_argument('--port', type=int, default=8765)
    ap.add_argument('--data', default=os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data'))
    a = ap.parse_args()
    DATA = os.path.abspath(a.data)
    os.makedirs(DATA, exist_ok=True)
    seed()
    srv = ThreadingHTTPServer(('127.0.0.1', a.port), Handler)
    print(f'backend stand-in on http://127.0.0.1:{a.port}/ (data in {DATA})', flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
